/*
 * A named set of styles: at most one instance per style type.
 */
package app.table;

final class StyleContext {
    final String name;
    BendHandler bendHandler;
    PathCalculator pathCalculator;
    StyleApplyListener applyListener;
    eX eXInstance;
    vl vlInstance;
    se seInstance;
    Wc WcInstance;
    CI CIInstance;
    PG PGInstance;
    sm smInstance;
    CH CHInstance;
    Ch ChInstance;
    vE vEInstance;
    e8 e8Instance;
    eT eTInstance;
    s2 s2Instance;

    StyleContext(String name) {
        this.name = name;
    }
}
