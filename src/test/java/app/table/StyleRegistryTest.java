/*
 * Tests the StyleRegistry handed out by StyledElement: applying a registered style to an element,
 * the classes a registered map must hold, and lookup and naming of registered maps. The element's
 * refresh only logs, so the order of the apply listener and refresh shows up in events.
 */
package app.table;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class StyleRegistryTest {
    private final StyleRegistry registry = StyledElement.getStyleRegistry();
    private final List events = new ArrayList();
    private final StyledElement element = new StyledElement() {
        public void refresh() {
            events.add("refresh");
        }
    };

    @Test
    void applyInstallsContextNotifiesThenRefreshes() {
        // Until a style is applied, the element carries the registry's default context.
        assertSame(registry.getDefaultContext(), StyledElement.getContext(element));
        Map styles = registry.getTypeMap();
        styles.put(StyleApplyListener.class, (StyleApplyListener) e -> events.add("applied " + e.getStyleName()));
        registry.register("red", styles);
        registry.apply(element, "red");
        registry.apply(element, "red");
        // The apply listener runs before refresh, and a second apply of the same name adds
        // nothing.
        assertEquals(List.of("applied red", "refresh"), events);
        assertThrows(IllegalArgumentException.class, () -> registry.apply(element, "nowhere"));
        // A failed apply keeps the context installed by the last successful one.
        assertEquals("red", StyledElement.getContext(element).name);
    }

    @Test
    void registerRequiresPathCalculatorAndBendHandler() {
        Map styles = registry.getTypeMap();
        // The map from getTypeMap registers as it is, so it already holds both required classes.
        registry.register("kept", styles);
        Object handler = styles.remove(BendHandler.class);
        assertEquals("Need BendHandler instance!", assertThrows(IllegalArgumentException.class,
                () -> registry.register("kept", styles)).getMessage());
        styles.put(BendHandler.class, handler);
        styles.remove(PathCalculator.class);
        assertEquals("Need PathCalculator instance!", assertThrows(IllegalArgumentException.class,
                () -> registry.register("kept", styles)).getMessage());
        // The rejected registrations leave the first "kept" entry in place.
        assertNotNull(registry.lookup("kept", PathCalculator.class));
    }

    @Test
    void lookupFindsEveryTypeAndNamesFollowTheRegistry() {
        Class[] types = {eX.class, vl.class, se.class, Wc.class, CI.class, PathCalculator.class, PG.class,
                sm.class, CH.class, Ch.class, BendHandler.class, vE.class, e8.class, StyleApplyListener.class, eT.class,
                s2.class};
        Map styles = registry.getTypeMap();
        for (int i = 0; i < types.length; i++) {
            styles.put(types[i], Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{types[i]}, (p, m, a) -> null));
        }
        registry.register("all", styles);
        for (int i = 0; i < types.length; i++) {
            assertSame(styles.get(types[i]), registry.lookup("all", types[i]), types[i].getName());
        }
        assertNull(registry.lookup("all", String.class));
        assertNull(registry.lookup("missing", BendHandler.class));
        Set names = registry.getNames();
        assertTrue(names.contains("all"));
        assertFalse(names.contains("DEFAULT"));
        // The name set is read-only, but it tracks unregister and leaves out the default.
        assertThrows(UnsupportedOperationException.class, () -> names.remove("all"));
        registry.unregister("all");
        assertFalse(names.contains("all"));
        assertNull(registry.lookup("all", BendHandler.class));
    }
}
