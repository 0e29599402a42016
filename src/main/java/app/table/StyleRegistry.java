/*
 * Keeps named style contexts, each holding at most one instance per style type, and attaches them
 * to styled elements. register copies the typed instances out of a class-keyed map into a new
 * StyleContext and files it by name. lookup reads an instance back by exact class. apply installs
 * a registered context on an element, notifies that context's apply listener, then refreshes the
 * element. The contexts map is the shared state that every method and the names view read or
 * change.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named style sets. Each style set holds at most one instance per
 * style type. A path calculator and a bend handler instance are mandatory.
 */
public final class StyleRegistry
{
    /**
     * Built with a bend handler and a path calculator but never put into contexts, so lookup and
     * apply cannot reach it under the name DEFAULT unless a context is registered with that name.
     */
    private final StyleContext defaultContext;
    Map contexts;
    Set names;

    /**
     * Constructs an empty registry.
     */
    StyleRegistry()
    {
        defaultContext = new StyleContext("DEFAULT");
        defaultContext.bendHandler = new DefaultBendHandler();
        defaultContext.pathCalculator = new DefaultPathCalculator();
        contexts = new HashMap();
        // A read-only view over the key set, not a copy: names added by register or removed by
        // unregister appear in it later, and callers cannot change the registry through it.
        names = Collections.unmodifiableSet(contexts.keySet());
    }

    /**
     * Returns a map with the mandatory style types as keys and default
     * instances as values. All registered style sets have to provide an
     * instance for each of these keys.
     */
    public Map getTypeMap()
    {
        // Builds a new map with new default instances on every call, so callers may change it and
        // pass it to register without affecting the registry.
        Map typeMap = new HashMap();
        typeMap.put(BendHandler.class, new DefaultBendHandler());
        typeMap.put(PathCalculator.class, new DefaultPathCalculator());

        return typeMap;
    }

    /**
     * Registers a set of styles under the given name. The map uses style types
     * as keys. Instances other than the path calculator and the bend handler
     * may be null.
     * @throws IllegalArgumentException if the path calculator or the bend
     * handler instance is missing.
     * @see #getTypeMap()
     */
    public void register(String name, Map styles)
    {
        // Every type is read and cast before any check, so a value of the wrong class fails here
        // with ClassCastException, and absent types stay null.
        StyleContext context = new StyleContext(name);
        context.eXInstance = (eX) styles.get(eX.class);
        context.vlInstance = (vl) styles.get(vl.class);
        context.seInstance = (se) styles.get(se.class);
        context.WcInstance = (Wc) styles.get(Wc.class);
        context.CIInstance = (CI) styles.get(CI.class);
        context.pathCalculator = (PathCalculator) styles.get(PathCalculator.class);
        context.PGInstance = (PG) styles.get(PG.class);
        context.smInstance = (sm) styles.get(sm.class);
        context.CHInstance = (CH) styles.get(CH.class);
        context.ChInstance = (Ch) styles.get(Ch.class);
        context.bendHandler = (BendHandler) styles.get(BendHandler.class);
        context.vEInstance = (vE) styles.get(vE.class);
        context.e8Instance = (e8) styles.get(e8.class);
        context.applyListener = (StyleApplyListener) styles.get(StyleApplyListener.class);
        context.eTInstance = (eT) styles.get(eT.class);
        context.s2Instance = (s2) styles.get(s2.class);
        // Both checks run before the put, so a rejected map leaves any context already filed under
        // this name in place, while an accepted one replaces it.
        if(context.pathCalculator == null)
            throw new IllegalArgumentException("Need PathCalculator instance!");
        if(context.bendHandler == null)
            throw new IllegalArgumentException("Need BendHandler instance!");
        contexts.put(name, context);
    }

    /**
     * Performs a lookup for a registered style type.
     * @param contextName the name of the context
     * @param type the style type
     * @return the requested style instance or <code>null</code> if no such
     * style has been registered.
     */
    public Object lookup(String contextName, Class type)
    {
        // An unknown context name yields null, whereas apply throws for one.
        StyleContext context = (StyleContext)contexts.get(contextName);
        if(context == null) return null;
        // Types are compared with ==, so a subclass or interface of a style type matches nothing
        // and falls through to null.
        if(type == eX.class) return context.eXInstance;
        if(type == vl.class) return context.vlInstance;
        if(type == se.class) return context.seInstance;
        if(type == Wc.class) return context.WcInstance;
        if(type == CI.class) return context.CIInstance;
        if(type == PathCalculator.class) return context.pathCalculator;
        if(type == PG.class) return context.PGInstance;
        if(type == sm.class) return context.smInstance;
        if(type == CH.class) return context.CHInstance;
        if(type == Ch.class) return context.ChInstance;
        if(type == BendHandler.class) return context.bendHandler;
        if(type == vE.class) return context.vEInstance;
        if(type == e8.class) return context.e8Instance;
        if(type == StyleApplyListener.class) return context.applyListener;
        if(type == eT.class) return context.eTInstance;
        if(type == s2.class) return context.s2Instance;
        return null;
    }

    /**
     * Returns the default context.
     */
    StyleContext getDefaultContext()
    {
        return defaultContext;
    }

    /**
     * Applies an existing style set with the given name to the specified element.
     * @param node the element to apply the style to
     * @param contextName the name of a registered style set.
     * @throws IllegalArgumentException if no style set is registered under the given name.
     */
    public void apply(StyledElement node, String contextName)
    {
        StyleContext c = (StyleContext)contexts.get(contextName);
        if(c == null)
            throw new IllegalArgumentException();
        // The identity test skips re-applying the same context, so the listener is not called
        // again and the element is not refreshed.
        if(StyledElement.getContext(node) == c) return;
        StyledElement.setContext(node, c);
        // The listener runs after the element holds the new context and before refresh.
        if(StyledElement.getContext(node).applyListener != null)
            StyledElement.getContext(node).applyListener.contextApplied(node);
        node.refresh();
    }

    /**
     * Returns an unmodifiable set of all registered style names.
     */
    public Set getNames()
    {
        return names;
    }

    /**
     * Unregisters the styles for the given name.
     */
    public void unregister(String name)
    {
        contexts.remove(name);
    }
}
