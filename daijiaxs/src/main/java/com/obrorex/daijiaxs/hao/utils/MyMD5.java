/*
 * Produces lowercase hexadecimal MD5 digests of a string or of a file's contents, with both paths
 * passing the raw digest bytes to one shared hex encoder; it also offers a reversible character
 * XOR. Each digest method returns null when MD5 is unavailable, and the file variant also returns
 * null on any read failure.
 */
package com.obrorex.daijiaxs.hao.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyMD5 {
    /**
     * Indexed by a 4-bit value from 0 to 15.
     */
    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String convertToHexString(byte data[]) {
        // create a StringBuilder instance with the specified capacity，
        //and it will automatically expand if necessary.
        StringBuilder strBuilder = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; ++i) {
            //>>>: unsigned
            int high4 = (data[i] & 0xf0) >>> 4;
            int low4 = data[i] & 0xf;
            strBuilder.append(HEX_DIGITS[high4]);
            strBuilder.append(HEX_DIGITS[low4]);
        }
        return strBuilder.toString();
    }

    public static String getMD5String(String raw) {
        MessageDigest md;

        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            return null;
        }

        // Bytes come from the platform default charset, so non-ASCII text can hash differently
        // across devices.
        md.update(raw.getBytes());

        return convertToHexString(md.digest());
    }

    public static String getMD5String(File raw) {
        String md5Str = null;
        InputStream in = null;
        MessageDigest md;

        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            return null;
        }

        try {
            in = new FileInputStream(raw);
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
            // bytes is fed in order.
            while ((len = in.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }

            md5Str = convertToHexString(md.digest());
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return md5Str;
    }

    // XOR every character with 't'; applying it twice restores the input
    public static String convertMD5(String inStr) {

        char[] chars = inStr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ 't');
        }
        String s = new String(chars);
        return s;

    }
}
