/*
 * Tests the game end to end through the engine that UNoBarHost.loadEngine builds from the shipped
 * config, parsing each request from JSON as the host does. Most tests force results with a gaffe,
 * so their windows and credits follow from the config. j1 and j5 leave some draws random and check
 * only rules that hold for any draw. Helpers pick a record's outcomes by type and keep their
 * order.
 */
package com.h5g.math.games.unobar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.LineOutcome;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PickBonusOutcome;
import com.h5g.math.util.beans.outcome.RandomMultiplierOutcome;
import com.h5g.math.util.beans.outcome.ScatterBucksDisplayOutcome;
import com.h5g.math.util.beans.outcome.ScatterBucksOutcome;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * One test per job, through the engine as UNoBarHost loads it from the shipped config.
 */
class UNoBarTest {

    private static final Gson GSON = new Gson();
    /**
     * Loaded once before all tests and shared by all of them.
     */
    private static UNoBar engine;

    @BeforeAll
    static void start() throws IOException {
        engine = UNoBarHost.loadEngine();
    }

    /**
     * Returns the records in play order; index 0 is the base spin.
     */
    private static List<SpinRecord> spin(String request){
        return engine.doSpin(GSON.fromJson(request, EngineRequest.class)).getSpins();
    }

    /**
     * isInstance also keeps subclasses, and the stream keeps list order, so credit lists compare
     * outcome by outcome.
     */
    private static <T extends Outcome> List<T> outcomes(SpinRecord spin, Class<T> type){
        return spin.getOutcomes().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private static List<Long> credits(SpinRecord spin, Class<? extends Outcome> type){
        return outcomes(spin, type).stream().map(Outcome::getCreditsValue).collect(Collectors.toList());
    }

    private static List<Integer> multipliers(SpinRecord spin){
        return outcomes(spin, RandomMultiplierOutcome.class).stream().map(RandomMultiplierOutcome::getMultiplier).collect(Collectors.toList());
    }

    @Test
    void j1StartAnswersEachRequestLineWithARandomSpin() throws IOException {
        // System.in and System.out are swapped so main reads the two request lines and its output
        // is captured; the finally block restores them even when main throws, so later tests see
        // the real streams.
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Two identical requests with no gaffe, so both spins are random.
            System.setIn(new ByteArrayInputStream("{\"bet\":{\"multiplier\":1}}\n{\"bet\":{\"multiplier\":1}}\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            UNoBarHost.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        // split drops the trailing empty string, so two printed lines give a length of 2.
        String[] lines = printed.toString(StandardCharsets.UTF_8).split("\n");
        assertEquals(2, lines.length);
        for (String line : lines) {
            // the first record always shows the base strips at its stops
            JsonObject first = JsonParser.parseString(line).getAsJsonObject().getAsJsonArray("spins").get(0).getAsJsonObject();
            int[] stops = GSON.fromJson(first.get("stops"), int[].class);
            byte[][] window = GSON.fromJson(first.get("visibleWindow"), byte[][].class);
            // Recomputes the three rows of each of the three reels from the base strip, wrapping
            // past its end as VisibleWindow does.
            for (int reel = 0; reel < 3; reel++) {
                for (int row = 0; row < 3; row++) {
                    byte[] strip = engine.getReelStrips()[reel];
                    assertEquals(strip[(stops[reel] + row) % strip.length], window[reel][row]);
                }
            }
        }
    }

    @Test
    void j2BaseSpinPaysLinesTimesBet(){
        // Forced stops fix the window, so the exact symbols and pays can be checked.
        SpinRecord spin = spin("{\"bet\":{\"multiplier\":3},\"gaffe\":{\"stops\":[4,7,4]}}").get(0);
        assertArrayEquals(new byte[][]{{1, 2, 3}, {1, 4, 3}, {1, 4, 2}}, spin.getVisibleWindow());
        // three SEVENs on line 1 pay 50, two CHERRYs on line 2 pay 2, each x bet 3
        assertEquals(List.of(150L, 6L), credits(spin, LineOutcome.class));
    }

    @Test
    void j3ScatterbucksPayPartialAndFullReels(){
        // an empty overlay leaves the option's values in place
        SpinRecord spin = spin("{\"bet\":{\"multiplier\":2},\"gaffe\":{\"stops\":[0,2,3],\"option\":\"5,3,0;2,4,1;0\",\"overlay\":\"\"}}").get(0);
        // full reel 0: 5 x bet 2 x multiplier 2 each; reel 1 shows one: 3 x bet 2, no multiplier
        assertEquals(List.of(20L, 20L, 20L, 6L), credits(spin, ScatterBucksOutcome.class));
        // Just one multiplier outcome, 2, is expected; reel 1's 4 does not show up.
        assertEquals(List.of(2), multipliers(spin));
        assertEquals(2, outcomes(spin, ScatterBucksDisplayOutcome.class).size());
    }

    @Test
    void j4NudgeRespinsToAFullWildStack(){
        List<SpinRecord> spins = spin("{\"bet\":{\"multiplier\":1},\"gaffe\":{\"stops\":[1,3,3],\"option\":\"5,0,0;2,1,1;1\"}}");
        // The option's last field is 1 here, and the play must give the base record and one
        // respin.
        assertEquals(2, spins.size());
        assertTrue(spins.get(0).respinTriggered());
        assertArrayEquals(new int[]{1, 3, 3}, spins.get(0).getStops());
        assertTrue(spins.get(1).isRespin());
        // Only reel 0 moves, one stop back from 1 to 0, and its three rows then all show symbol 0.
        assertArrayEquals(new int[]{0, 3, 3}, spins.get(1).getStops());
        assertArrayEquals(new byte[]{0, 0, 0}, spins.get(1).getVisibleWindow()[0]);
    }

    @Test
    void j5BonusPlaysTheSpinsWonWithRisingMultipliers(){
        List<SpinRecord> spins = spin("{\"bet\":{\"multiplier\":1},\"gaffe\":{\"stops\":[2,6,7]}}");
        SpinRecord base = spins.get(0);
        assertTrue(base.bonusTriggered());
        // A set, so the check proves three distinct pick indices.
        Set<Integer> picks = outcomes(base, PickBonusOutcome.class).stream().map(PickBonusOutcome::getPickIndex).collect(Collectors.toSet());
        assertEquals(3, picks.size());
        // Every record after the base one is a free spin, one per spin won.
        assertEquals(base.getSpinsWon(), spins.size() - 1);
        for (int spin = 1; spin < spins.size(); spin++) {
            assertTrue(spins.get(spin).isBonus());
            // every window of the bonus strips shows one wild per reel
            assertEquals(List.of(spin, spin, spin), multipliers(spins.get(spin)));
            for (long credit : credits(spins.get(spin), ScatterBucksOutcome.class)) {
                // Dividing by the spin number undoes its multiplier: on free spin 3, a credit of
                // 75 gives 25.
                assertTrue(List.of(2L, 5L, 10L, 25L, 100L).contains(credit / spin));
            }
        }
    }

    @Test
    void j6GaffeForcesStopsPicksOverlayAndFreeSpinStops(){
        List<SpinRecord> spins = spin("{\"bet\":{\"multiplier\":1},\"gaffe\":{\"stops\":[14,6,7],\"bonusOption\":\"3,5\",\"overlay\":\"4\",\"bonusStops\":[[0,3,6],[1,1,1]]}}");
        SpinRecord base = spins.get(0);
        // Stop 14 wraps to 2 on reel 0, giving the same base stops as j5 and so the bonus trigger.
        assertArrayEquals(new int[]{2, 6, 7}, base.getStops());
        assertEquals(Set.of(3, 5), outcomes(base, PickBonusOutcome.class).stream().map(PickBonusOutcome::getPickIndex).collect(Collectors.toSet()));
        // picks 3 and 5 are worth 2 and 3 spins
        assertEquals(6, spins.size());
        // overlay index 4 of reel 0: 50 in the base table, 100 in the bonus table
        assertEquals(List.of(50L), credits(base, ScatterBucksOutcome.class));
        assertEquals(100L, credits(spins.get(1), ScatterBucksOutcome.class).get(0));
        // The gaffe sets stops for the first two free spins only; the other three are drawn at
        // random.
        assertArrayEquals(new int[]{0, 3, 6}, spins.get(1).getStops());
        assertArrayEquals(new int[]{1, 1, 1}, spins.get(2).getStops());
    }
}
