/*
 * Undoes JSON backslash escapes in one left-to-right pass, copying each resulting character into a
 * builder sized to the input length.
 */
package com.dalbelia.basemodule.utils;

public class JsonEscapeUtils {

    /**
     * JSON字符串反转义：\" \\ \/ \n \t \r \b \f \\uXXXX，引号保留
     */
    public static String unescape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A backslash in the last position fails the bounds check and is copied as it is.
            if (c == '\\' && i + 1 < text.length()) {
                c = text.charAt(++i);
                switch (c) {
                    case 'n': c = '\n'; break;
                    case 't': c = '\t'; break;
                    case 'r': c = '\r'; break;
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'u':
                        // Parses the four hex digits after the u, so 0041 yields 'A', and then i
                        // += 4 moves past them.
                        c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                        i += 4;
                        break;
                    // Any other escaped character keeps itself and only loses its backslash, so a
                    // backslash followed by a quote becomes a lone quote.
                    default:
                        break;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
