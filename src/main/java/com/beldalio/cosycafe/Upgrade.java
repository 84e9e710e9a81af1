/*
 * Lists till upgrades, each holding its per-level costs; the number of costs is the level cap.
 */
package com.beldalio.cosycafe;

/** What the till's balance buys. */
public enum Upgrade {
    /** shorter gap between arrivals */
    BUSY("busy", 12, 30, 60),
    /** more patient customers */
    PATIENCE("patience", 12, 24, 48),
    /** more menu lines */
    MENU("menu", 18, 36, 54),
    /** some customers are regulars: more patient, bigger tips, no rating loss when they walk out */
    REGULARS("regulars", 81);

    public final String id;
    /** cost of each level */
    public final int[] costs;

    Upgrade(String id, int... costs) {
        this.id = id;
        this.costs = costs;
    }

    public int max() {
        return costs.length;
    }

    /** cost of the next level, or -1 at the cap */
    public int next(int level) {
        // level counts levels already bought: Busy at 0 costs 12, and at 3 returns -1.
        return level < costs.length ? costs[level] : -1;
    }
}
