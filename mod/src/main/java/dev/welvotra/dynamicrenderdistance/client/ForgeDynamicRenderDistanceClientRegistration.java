/*
 * Subscribes client handlers on Forge event buses. After each client tick, the controller runs
 * with the current Minecraft instance. Key mapping registration hands the event's register method
 * to the controller, so mappings are added without it seeing Forge types. Command registration
 * adds the same command tree twice.
 */
package dev.welvotra.dynamicrenderdistance.client;

import dev.welvotra.dynamicrenderdistance.DynamicRenderDistanceConstants;
import dev.welvotra.dynamicrenderdistance.client.command.DynamicRenderDistanceCommandTree;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;

@UtilityClass
public class ForgeDynamicRenderDistanceClientRegistration {
	public static void registerClientHooks() {
		TickEvent.ClientTickEvent.Post.BUS.addListener(event ->
				DynamicRenderDistanceClientController.runClientTick(Minecraft.getInstance()));
		RegisterClientCommandsEvent.BUS.addListener(ForgeDynamicRenderDistanceClientRegistration::onRegisterClientCommands);
		RegisterKeyMappingsEvent.BUS.addListener(event ->
				DynamicRenderDistanceClientController.registerKeyMappings(event::register));
	}

	private static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
		// Each call builds a separate root node, one under the mod id and one under the short
		// alias, so both names carry the full subcommand tree.
		event.getDispatcher().register(DynamicRenderDistanceCommandTree.createAndGetRootCommand(DynamicRenderDistanceConstants.MOD_ID));
		event.getDispatcher().register(DynamicRenderDistanceCommandTree.createAndGetRootCommand(DynamicRenderDistanceConstants.COMMAND_ALIAS));
	}
}
