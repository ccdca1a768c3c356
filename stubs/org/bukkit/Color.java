// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

/**
 * An enum of two here; Bukkit's Color is a class holding RGB.
 */
public enum Color { BLUE, AQUA }
