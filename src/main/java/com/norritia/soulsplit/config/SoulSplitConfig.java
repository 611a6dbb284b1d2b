/*
 * Defaults: detection range 30, border size 1024, lifesteal off.
 */
package com.norritia.soulsplit.config;

public class SoulSplitConfig {
    public int maxDetectionRange = 30;
    public int worldBorderSize = 1024;
    public boolean lifesteal = false;
}
