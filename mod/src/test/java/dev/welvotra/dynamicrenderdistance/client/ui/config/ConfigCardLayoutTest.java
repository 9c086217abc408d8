/*
 * Checks which parts the config card layout drops as the screen shrinks. At 480x270 the mode label
 * and status rule both show. At 220 high the mode label goes while the card still ends a gap above
 * the hint, and at 200 high both go. A 200-wide screen uses compact preset labels and a compact
 * hint.
 */
package dev.welvotra.dynamicrenderdistance.client.ui.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfigCardLayoutTest {

    @Test
    void shorterScreensDropTheModeLabelThenTheRuleLine() {
        ConfigCardLayout tall = new ConfigCardLayout(480, 270);
        assertTrue(tall.isModeLabelShown() && tall.isStatusRuleShown());

        ConfigCardLayout shorter = new ConfigCardLayout(480, 220);
        assertFalse(shorter.isModeLabelShown());
        assertTrue(shorter.isStatusRuleShown());
        assertTrue(shorter.getCardBottom() <= shorter.getHintY() - ConfigCardLayoutConstants.CARD_HINT_GAP);

        ConfigCardLayout shortest = new ConfigCardLayout(480, 200);
        assertFalse(shortest.isModeLabelShown() || shortest.isStatusRuleShown());
    }

    @Test
    void narrowScreensUseCompactLabels() {
        assertFalse(new ConfigCardLayout(480, 270).isCompactPresetLabels());
        ConfigCardLayout narrow = new ConfigCardLayout(200, 270);
        assertTrue(narrow.isCompactPresetLabels() && narrow.isCompactHint());
    }
}
