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
     * @param strings numbers as strings
     * @return the numbers
     */
    public static int[] stringArrToIntArr(String[] strings){
        return Arrays.stream(strings).mapToInt(Integer::parseInt).toArray();
    }
}
