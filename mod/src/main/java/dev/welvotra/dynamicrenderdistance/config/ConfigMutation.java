/*
 * Callback that edits a config copy in place before it is saved.
 */
package dev.welvotra.dynamicrenderdistance.config;

@FunctionalInterface
public interface ConfigMutation {
	void mutateConfig(DynamicRenderDistanceConfig config);
}
