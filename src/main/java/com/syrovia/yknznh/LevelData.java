/*
 * Static per-level tuning tables, each holding three entries indexed by the shared curLevel, which
 * must stay between 0 and 2 when any table is read.
 */
package com.syrovia.yknznh;

public class LevelData
{
    public static int curLevel = 0;
    public static int[] ARR_V_H = {1, 9, 12};
    public static int[] ARR_V_V = {1, 9, 12};
    public static int[] ARR_V_V_SPACE = {100, 200, 400 };
    public static float[] CONSTANT_GRAVITY =  { 1.0f, 4.0f, 8.0f };
    public static float[] CONSTANT_V = { -60.0f, -40.0f, -30.0f };
    public static float[] DT = { 0.9f, 0.6f, 0.3f };
    public static int[] THT_TIMES_MAX = { 5, 3, 2 };
}
