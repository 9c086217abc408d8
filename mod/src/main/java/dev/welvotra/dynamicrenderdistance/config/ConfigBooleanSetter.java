/*
 * Callback that writes one boolean value into the given config.
 */
package dev.welvotra.dynamicrenderdistance.config;

@FunctionalInterface
public interface ConfigBooleanSetter {
	void accept(DynamicRenderDistanceConfig config, boolean value);
}
