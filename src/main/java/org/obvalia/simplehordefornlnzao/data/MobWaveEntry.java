/*
 * One schedule entry from JSON: an entity id and a spawn count.
 */
package org.obvalia.simplehordefornlnzao.data;

// Helper Class สำหรับอ่าน JSON
public class MobWaveEntry {
    public String mob;
    public int amount;

    public MobWaveEntry(String mob, int amount) {
        this.mob = mob;
        this.amount = amount;
    }
}
