/*
 * A named realizer configuration: one implementation (or null) per slot type.
 */
package app.table;

final class RealizerConfig {
    final String id;
    NodePainter painterImpl;
    ed edImpl;
    Pq pqImpl;
    nI niImpl;
    NodeContainsTest containsTestImpl;
    NodeIntersectionTest intersectionTestImpl;
    Ck ckImpl;
    md mdImpl;
    fb fbImpl;
    P7 p7Impl;
    YG ygImpl;
    b.j.z.y zyImpl;
    WG wgImpl;
    NodeInitializer initializerImpl;
    Cu cuImpl;
    mO moImpl;
    vq vqImpl;

    RealizerConfig(String id) {
        this.id = id;
    }
}
