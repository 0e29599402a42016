/*
 * Keeps a registry of named realizer configurations. Each one is built from a map keyed by
 * interface Class, and the map's values fill the seventeen typed slots of a RealizerConfig.
 * Callers fill a map from newMap and register it under an id. They then either fetch one
 * implementation with getConfigFor or attach the configuration to a GraphNode with setRealizer.
 * Attaching goes through refresh, which applyConfig also uses for a configuration that is built
 * but never registered.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs {
    Set configNames;
    private final RealizerConfig defaultConfig;
    /**
     * register stores RealizerConfig values here, and the casts in getConfigFor and getConfig rely
     * on that.
     */
    Map configMap;

    private static final long seed = BitFingerprint.combine(6141965839687465228L, 7402547954551146710L, null).advance(150002366171206L);

    RealizerConfigs() {
        long seedRef = seed ^ 0x6868e622268fL;
        // The default configuration is kept outside configMap, so getNames does not list it and
        // getConfig cannot reach it.
        defaultConfig = new RealizerConfig("DEFAULT");
        configMap = new HashMap();
        // Read-only view that follows the registered configuration names
        configNames = Collections.unmodifiableSet(configMap.keySet());
    }

    public Map newMap() {
        return new HashMap();
    }

    /**
     * A repeated id replaces the entry. Nodes that already hold the old object keep it until
     * setRealizer is called with that id again.
     */
    public void register(String id, Map classMap) {
        RealizerConfig config = buildConfig(id, classMap);
        configMap.put(id, config);
    }

    // Returns the implementation stored in the named configuration for the given interface type
    public Object getConfigFor(String id, Class type) {
        long seedRef = seed ^ 0x18f3821b2ac2L;
        // An unknown id, an unlisted type, or a slot left empty at registration all give null.
        RealizerConfig config = (RealizerConfig) configMap.get(id);
        if (config == null) return null;
        if (type == NodePainter.class) {
            return config.painterImpl;
        } else if (type == ed.class) {
            return config.edImpl;
        } else if (type == Pq.class) {
            return config.pqImpl;
        } else if (type == nI.class) {
            return config.niImpl;
        } else if (type == NodeContainsTest.class) {
            return config.containsTestImpl;
        } else if (type == NodeIntersectionTest.class) {
            return config.intersectionTestImpl;
        } else if (type == Ck.class) {
            return config.ckImpl;
        } else if (type == md.class) {
            return config.mdImpl;
        } else if (type == fb.class) {
            return config.fbImpl;
        } else if (type == P7.class) {
            return config.p7Impl;
        } else if (type == YG.class) {
            return config.ygImpl;
        } else if (type == b.j.z.y.class) {
            return config.zyImpl;
        } else if (type == WG.class) {
            return config.wgImpl;
        } else if (type == NodeInitializer.class) {
            return config.initializerImpl;
        } else if (type == Cu.class) {
            return config.cuImpl;
        } else if (type == mO.class) {
            return config.moImpl;
        } else if (type == vq.class) {
            return config.vqImpl;
        }
        return null;
    }

    RealizerConfig getDefault() {
        return defaultConfig;
    }

    RealizerConfig getConfig(String name) {
        long _x = seed ^ 0x673dfa96500aL;
        RealizerConfig config = (RealizerConfig) configMap.get(name);
        if (config == null) {
            // Unlike getConfigFor, a missing name throws here. For the name bold, the message ends
            // with does not exist: "bold".
            throw new IllegalArgumentException(new StringBuffer().append("Given configuration for GenericNodeRealizer does not exist: \"").append(name).append("\"").toString());
        }
        return config;
    }

    public void setRealizer(GraphNode node, String name) {
        RealizerConfig config = getConfig(name);
        // Identity check: re-applying the same object skips refresh and its notifications.
        if (node.realizerConfig != config) {
            node.realizerConfig = config;
            refresh(node);
        }
    }

    public Set getNames() {
        return configNames;
    }

    public void remove(String id) {
        configMap.remove(id);
    }

    static void refresh(GraphNode node) {
        // The NodeInitializer slot, if set, initializes the node before invalidateConfig and
        // notifyChanged run, so listeners see the initialized node.
        NodeInitializer initializer = node.realizerConfig.initializerImpl;
        if (initializer != null) {
            initializer.initialize(node);
        }
        node.invalidateConfig();
        node.notifyChanged();
    }

    static void applyConfig(GraphNode node, String id, Map classMap) {
        RealizerConfig config = buildConfig(id, classMap);
        node.realizerConfig = config;
        refresh(node);
    }

    private static RealizerConfig buildConfig(String id, Map classMap) {
        long z = seed ^ 0x21d292f04f78L;
        // A missing key leaves its slot null, and a value of the wrong type throws
        // ClassCastException here.
        RealizerConfig config = new RealizerConfig(id);
        config.painterImpl = (NodePainter) classMap.get(NodePainter.class);
        config.edImpl = (ed) classMap.get(ed.class);
        config.pqImpl = (Pq) classMap.get(Pq.class);
        config.niImpl = (nI) classMap.get(nI.class);
        config.containsTestImpl = (NodeContainsTest) classMap.get(NodeContainsTest.class);
        config.intersectionTestImpl = (NodeIntersectionTest) classMap.get(NodeIntersectionTest.class);
        config.ckImpl = (Ck) classMap.get(Ck.class);
        config.mdImpl = (md) classMap.get(md.class);
        config.fbImpl = (fb) classMap.get(fb.class);
        config.p7Impl = (P7) classMap.get(P7.class);
        config.ygImpl = (YG) classMap.get(YG.class);
        config.zyImpl = (b.j.z.y) classMap.get(b.j.z.y.class);
        config.wgImpl = (WG) classMap.get(WG.class);
        config.initializerImpl = (NodeInitializer) classMap.get(NodeInitializer.class);
        config.cuImpl = (Cu) classMap.get(Cu.class);
        config.moImpl = (mO) classMap.get(mO.class);
        config.vqImpl = (vq) classMap.get(vq.class);
        return config;
    }
}
