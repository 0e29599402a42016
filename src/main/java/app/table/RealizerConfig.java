/*
 * A named realizer configuration: one implementation (or null) per slot type.
 */
package app.table;

final class RealizerConfig {
    final String id;
    Yv yvImpl;
    ed edImpl;
    Pq pqImpl;
    nI niImpl;
    Wt wtImpl;
    Y4 y4Impl;
    Ck ckImpl;
    md mdImpl;
    fb fbImpl;
    P7 p7Impl;
    YG ygImpl;
    b.j.z.y zyImpl;
    WG wgImpl;
    sN snImpl;
    Cu cuImpl;
    mO moImpl;
    vq vqImpl;

    RealizerConfig(String id) {
        this.id = id;
    }
}
