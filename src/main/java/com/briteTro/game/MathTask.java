/*
 * A generated arithmetic question as text, its correct answer, and eight answer strings offered as
 * choices.
 */
package com.briteTro.game;

public interface MathTask
{

    //methods which each task-object must have

    String getTask();

    String getSolution();

    String getSolutionOption1();
    String getSolutionOption2();
    String getSolutionOption3();
    String getSolutionOption4();
    String getSolutionOption5();
    String getSolutionOption6();
    String getSolutionOption7();
    String getSolutionOption8();

}
