/*
 * A GraphNode carrying named properties and an owner object.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

public class PropertyRealizer extends GraphNode {
    /**
     * A HashMap: getProperty gives null both for an unset key and for a key set to null.
     */
    private final Map properties = new HashMap();
    private Object owner;

    public PropertyRealizer() {
    }

    /**
     * The superclass copies the realizer state. Properties and owner are taken over only from
     * another PropertyRealizer; otherwise they start empty and null. putAll copies references, so
     * values are shared but later puts stay separate.
     */
    public PropertyRealizer(Realizer template) {
        super(template);
        if (template instanceof PropertyRealizer) {
            properties.putAll(((PropertyRealizer) template).properties);
            owner = ((PropertyRealizer) template).owner;
        }
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }
}
