package com.h5g.math.util;

import java.util.Arrays;

/**
 * Array helpers.
 */
public class ArrayHelper {

    /**
     * @param matrix matrix
     * @return a copy that shares no row with the matrix
     */
    public static byte[][] deepCopyByteMatrix(byte[][] matrix){
        return Arrays.stream(matrix).map(byte[]::clone).toArray(byte[][]::new);
    }

    /**
     * @param strings numbers as strings, such as "3" or " 5"
     * @return the numbers
     */
    public static int[] stringArrToIntArr(String[] strings){
        return Arrays.stream(strings).mapToInt(string -> Integer.parseInt(string.trim())).toArray();
    }
}
