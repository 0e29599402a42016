/*
 * An element styled by a StyleContext, starting with the default one; refresh re-reads its
 * styles. Holds the one StyleRegistry.
 */
package app.table;

public abstract class StyledElement {
    private static final StyleRegistry REGISTRY = new StyleRegistry();

    private StyleContext context = REGISTRY.getDefaultContext();

    public static StyleRegistry getStyleRegistry() {
        return REGISTRY;
    }

    // the name of the style set applied, for refresh to look its styles up in the registry
    public String getStyleName() {
        return context.name;
    }

    static StyleContext getContext(StyledElement element) {
        return element.context;
    }

    static void setContext(StyledElement element, StyleContext context) {
        element.context = context;
    }

    public abstract void refresh();
}
