/*
 * Draws many tasks from each generator at every difficulty and parses each task's text back into
 * numbers. The numbers must produce the stated solution and match one of the allowed forms, and
 * each of the eight options must lie near the solution without equalling it. Further tests cover
 * rules beyond plain ranges: the medium addition total, easy and medium subtraction, and exact
 * division. They also check that the factory draws only enabled operations, and that Game either
 * shares one task between players or builds one per player. Because the generators are random,
 * these checks are probabilistic, and the many draws make a rare violation likely to appear.
 */
package com.briteTro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.junit.Test;

public class TaskGenerationTest {

    private static final int DRAWS = 3000;

    /**
     * The forms each operation may take at each difficulty, as the generators' comments give
     * them: one {min, max} range per number of the task. For division the ranges are those of the
     * quotient and the divisor.
     */
    private static final Map<GameDifficulty, int[][][]> ADDITION = forms(
            new int[][][]{{{1, 10}, {1, 10}}},
            new int[][][]{{{1, 50}, {1, 30}, {1, 30}}, {{20, 98}, {1, 80}}},
            new int[][][]{{{50, 300}, {50, 200}}, {{50, 300}, {1, 100}, {1, 100}}, {{1, 200}, {1, 100}, {1, 100}, {1, 100}}},
            new int[][][]{{{100, 500}, {50, 500}, {50, 500}, {50, 500}}, {{100, 1000}, {100, 1000}}});
    private static final Map<GameDifficulty, int[][][]> SUBTRACTION = forms(
            new int[][][]{{{1, 10}, {1, 10}}},
            new int[][][]{{{1, 100}, {1, 100}}, {{1, 100}, {1, 100}, {1, 100}}},
            new int[][][]{{{1, 300}, {1, 300}, {1, 300}}, {{1, 1000}, {1, 1000}}},
            new int[][][]{{{1, 800}, {1, 800}, {1, 800}, {1, 800}}, {{1, 1000}, {1, 1000}}});
    private static final Map<GameDifficulty, int[][][]> MULTIPLICATION = forms(
            new int[][][]{{{1, 5}, {1, 10}}},
            new int[][][]{{{1, 10}, {1, 10}}},
            new int[][][]{{{1, 10}, {2, 8}, {1, 20}}, {{5, 20}, {5, 20}}},
            new int[][][]{{{10, 50}, {10, 50}}});
    private static final Map<GameDifficulty, int[][][]> DIVISION = forms(
            new int[][][]{{{1, 4}, {1, 10}}},
            new int[][][]{{{4, 10}, {2, 10}}},
            new int[][][]{{{1, 20}, {1, 20}}},
            new int[][][]{{{10, 30}, {1, 30}}});

    /**
     * The arguments are indexed by ordinal, so they must follow the enum's declaration order, with
     * at least one per constant.
     */
    private static Map<GameDifficulty, int[][][]> forms(int[][][]... byDifficulty) {
        Map<GameDifficulty, int[][][]> forms = new EnumMap<>(GameDifficulty.class);
        for (GameDifficulty difficulty : GameDifficulty.values()) {
            forms.put(difficulty, byDifficulty[difficulty.ordinal()]);
        }
        return forms;
    }

    /**
     * Numbers in a task are separated by the operator with a space on each side. + and * are
     * escaped because split takes a regular expression. For example, "12 + 7 + 3" gives {12, 7,
     * 3}.
     */
    private static int[] numbers(MathTask task, String operator) {
        return Arrays.stream(task.getTask().split(" " + operator.replace("+", "\\+").replace("*", "\\*") + " "))
                .mapToInt(Integer::parseInt).toArray();
    }

    /**
     * A task fits a form only with the same count of numbers, each inside its inclusive range;
     * matching any one form is enough. For example, medium 25 + 70 fits the form {20..98, 1..80}.
     */
    private static boolean fits(int[] numbers, int[][][] forms) {
        for (int[][] form : forms) {
            boolean fits = form.length == numbers.length;
            for (int i = 0; fits && i < form.length; i++) {
                fits = numbers[i] >= form[i][0] && numbers[i] <= form[i][1];
            }
            if (fits) {
                return true;
            }
        }
        return false;
    }

    private static void checkOptions(MathTask task, GameDifficulty difficulty) {
        int solution = Integer.parseInt(task.getSolution());
        // Options may differ from the solution by 1 to 10 at easy and medium, and by 1 to 20
        // otherwise. A distance of 0 would repeat the solution.
        int spread = difficulty == GameDifficulty.EASY || difficulty == GameDifficulty.MEDIUM ? 10 : 20;
        for (String option : new String[]{task.getSolutionOption1(), task.getSolutionOption2(), task.getSolutionOption3(),
                task.getSolutionOption4(), task.getSolutionOption5(), task.getSolutionOption6(),
                task.getSolutionOption7(), task.getSolutionOption8()}) {
            int distance = Math.abs(Integer.parseInt(option) - solution);
            assertTrue(task.getTask() + ": option " + option, distance >= 1 && distance <= spread);
        }
    }

    private static void checkOperation(Function<GameDifficulty, MathTask> create, String operator, Map<GameDifficulty, int[][][]> forms) {
        for (GameDifficulty difficulty : GameDifficulty.values()) {
            for (int draw = 0; draw < DRAWS; draw++) {
                MathTask task = create.apply(difficulty);
                int[] numbers = numbers(task, operator);
                // Folds from left to right, so "10 - 3 - 2" gives 5. Multiplication takes the
                // default branch.
                int value = numbers[0];
                for (int i = 1; i < numbers.length; i++) {
                    switch (operator) {
                        case "+": value += numbers[i]; break;
                        case "-": value -= numbers[i]; break;
                        default: value *= numbers[i]; break;
                    }
                }
                assertEquals(task.getTask(), Integer.toString(value), task.getSolution());
                assertTrue(difficulty + ": " + task.getTask(), fits(numbers, forms.get(difficulty)));
                checkOptions(task, difficulty);
            }
        }
    }

    @Test
    public void additionStaysInItsRangesAndSumsAtMostToAHundredOnMedium() {
        checkOperation(MathTaskAddition::new, "+", ADDITION);
        for (int draw = 0; draw < DRAWS; draw++) {
            MathTask task = new MathTaskAddition(GameDifficulty.MEDIUM);
            // Two-number medium additions must total at most 100, while three-number ones are not
            // bounded here. For example, 60 + 50 = 110 would fail.
            assertTrue(task.getTask(), numbers(task, "+").length == 3 || Integer.parseInt(task.getSolution()) <= 100);
        }
    }

    @Test
    public void subtractionStaysInItsRangesAndIsNeverNegativeWhenEasy() {
        checkOperation(MathTaskSubtraction::new, "-", SUBTRACTION);
        for (int draw = 0; draw < DRAWS; draw++) {
            assertTrue(Integer.parseInt(new MathTaskSubtraction(GameDifficulty.EASY).getSolution()) >= 0);
            int[] medium = numbers(new MathTaskSubtraction(GameDifficulty.MEDIUM), "-");
            // On medium the first number must be the largest, which helps keep the result from
            // going far below zero.
            assertEquals(Arrays.stream(medium).max().getAsInt(), medium[0]);
        }
    }

    @Test
    public void multiplicationStaysInItsRanges() {
        checkOperation(MathTaskMultiplication::new, "*", MULTIPLICATION);
    }

    @Test
    public void divisionIsAlwaysExactNeverByZeroAndInItsRanges() {
        for (GameDifficulty difficulty : GameDifficulty.values()) {
            for (int draw = 0; draw < DRAWS; draw++) {
                MathTask task = new MathTaskDivision(difficulty);
                // numbers holds the dividend and divisor, but the forms are checked on the
                // quotient and divisor. For example, medium 24 / 6 is checked as {4, 6}.
                int[] numbers = numbers(task, "/");
                assertEquals(2, numbers.length);
                assertNotEquals(0, numbers[1]);
                assertEquals(task.getTask(), 0, numbers[0] % numbers[1]);
                int quotient = numbers[0] / numbers[1];
                assertEquals(Integer.toString(quotient), task.getSolution());
                assertTrue(difficulty + ": " + task.getTask(), fits(new int[]{quotient, numbers[1]}, DIVISION.get(difficulty)));
                checkOptions(task, difficulty);
            }
        }
    }

    private static Set<String> operatorsDrawn(GameOptions options) {
        Set<String> operators = new HashSet<>();
        // split(" ")[1] is the operator token. After 400 draws each enabled operation has almost
        // surely appeared, so comparing whole sets checks both that nothing extra appears and that
        // nothing is missing.
        for (int draw = 0; draw < 400; draw++) {
            operators.add(MathTaskFactory.createMathTask(options, GameDifficulty.MEDIUM).getTask().split(" ")[1]);
        }
        return operators;
    }

    @Test
    public void theFactoryDrawsOnlyEnabledOperations() {
        GameOptions onlyAddition = new GameOptions();
        onlyAddition.addition = true;
        assertEquals(Set.of("+"), operatorsDrawn(onlyAddition));

        GameOptions subtractionAndDivision = new GameOptions();
        subtractionAndDivision.subtraction = true;
        subtractionAndDivision.division = true;
        assertEquals(Set.of("-", "/"), operatorsDrawn(subtractionAndDivision));
    }

    @Test
    public void bothPlayersShareATaskUnlessEachHasOwnSettings() {
        GameOptions addition = new GameOptions();
        addition.addition = true;
        GameOptions multiplication = new GameOptions();
        multiplication.multiplication = true;

        // With the last argument false, both players get the very same task object, built from
        // player 1's addition settings.
        Game shared = new Game(addition, GameDifficulty.EASY, multiplication, GameDifficulty.EXPERT, false);
        shared.createNewMathTaskForPlayers();
        assertSame(shared.getPlayer1().getMathTask(), shared.getPlayer2().getMathTask());
        assertTrue(shared.getPlayer1().getMathTask() instanceof MathTaskAddition);

        // With true, each player's task follows their own operations and difficulty, checked over
        // 100 rounds.
        Game own = new Game(addition, GameDifficulty.EASY, multiplication, GameDifficulty.EXPERT, true);
        for (int draw = 0; draw < 100; draw++) {
            own.createNewMathTaskForPlayers();
            assertNotSame(own.getPlayer1().getMathTask(), own.getPlayer2().getMathTask());
            assertTrue(fits(numbers(own.getPlayer1().getMathTask(), "+"), ADDITION.get(GameDifficulty.EASY)));
            assertTrue(fits(numbers(own.getPlayer2().getMathTask(), "*"), MULTIPLICATION.get(GameDifficulty.EXPERT)));
        }
    }
}
