/*
 * Checks an identity card number: a trimmed, upper-cased 15-digit number passes on format alone,
 * and an 18-character one must also carry the right check character.
 */
package com.landario.zuogongjiao.app.common.utils;

/** Checks a resident identity card number (18 digits, GB 11643 check digit; or the old 15 digits). */
public class IdcardUtils {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String card) {
        if (card == null) {
            return false;
        }
        card = card.trim().toUpperCase();
        if (card.matches("\\d{15}")) {
            return true;
        }
        if (!card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its WEIGHT and summed. The sum mod 11
        // indexes CHECK; for example, a sum of 23 gives index 1.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHT[i];
        }
        return CHECK[sum % 11] == card.charAt(17);
    }
}
