/*
 * Reports each render distance change in two ways. A debug log line is written whenever a logger
 * is present. A translated action bar message is sent only when the config's showMessages flag is
 * set. The message key and its arguments are chosen by the adjustment kind.
 */
package dev.welvotra.dynamicrenderdistance.client;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;
import dev.welvotra.dynamicrenderdistance.logic.RenderDistanceAdjustment;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

import org.slf4j.Logger;

/**
 * Announces render distance adjustments through the log and, when enabled, an action bar message.
 */
@UtilityClass
public class DynamicRenderDistanceAdjustmentAnnouncer {

    public static void announceAdjustment(Logger logger, DynamicRenderDistanceConfig config, RenderDistanceAdjustment adjustment) {
        logAdjustment(logger, adjustment);
        if (config.showMessages) {
            DynamicRenderDistancePlayerMessages.sendActionBar(getAdjustmentMessage(adjustment));
        }
    }

    private static void logAdjustment(Logger logger, RenderDistanceAdjustment adjustment) {
        // A null logger skips only the log line; the action bar message in announceAdjustment
        // depends solely on showMessages.
        if (logger == null) {
            return;
        }
        // Average FPS is rounded to the nearest whole number before printing, so 47.6 is logged as
        // 48.
        logger.debug(
                "Render distance {} -> {} ({}, avg FPS {})",
                adjustment.previousDistance(),
                adjustment.updatedDistance(),
                adjustment.kind(),
                Math.round(adjustment.averageFps())
        );
    }

    private static Component getAdjustmentMessage(RenderDistanceAdjustment adjustment) {
        // This is a switch expression with no default branch, so adding a new adjustment kind
        // fails to compile until it gets a message here.
        return switch (adjustment.kind()) {
            case DECREASE -> Component.translatable(
                    "dynamicrenderdistance.message.decrease",
                    adjustment.previousDistance(),
                    adjustment.updatedDistance(),
                    Math.round(adjustment.averageFps())
            );
            case INCREASE -> Component.translatable(
                    "dynamicrenderdistance.message.increase",
                    adjustment.previousDistance(),
                    adjustment.updatedDistance(),
                    Math.round(adjustment.averageFps())
            );
            // Clamp messages carry only the previous and updated distances, with no FPS argument,
            // unlike increase and decrease.
            case CLAMP -> Component.translatable(
                    "dynamicrenderdistance.message.clamp",
                    adjustment.previousDistance(),
                    adjustment.updatedDistance()
            );
        };
    }
}
