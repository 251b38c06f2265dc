/*
 * Static helpers: lowercase hex MD5 digests of strings and files, plus readers that return the
 * trimmed text of fixed-name files under FileManager's cache folder or SD path. Each reader
 * creates missing parent folders and an empty file, so the first call returns "" and later calls
 * return whatever has since been written. IO errors are printed and swallowed, so callers get the
 * text read so far or "" rather than an exception.
 */
package com.obrorex.daijiaxs.hao;

import android.text.TextUtils;

import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class gj {

    /**
     * Null or empty input returns "" without hashing.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest depends on that
            // encoding.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff stops negative bytes sign-extending, e.g. -1 becomes "ff";
                // one-digit values are zero-padded, e.g. 0x0a becomes "0a", giving 32 characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取文件md5
     */
    public static String md5(File file) {
        // Returns "" for a null, missing or non-regular file, and also when hashing fails, since
        // value is filled only after the whole file is read.
        String value = "";
        if (file == null || !file.isFile() || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        // The file is hashed in 8 KB chunks, so it is never held in memory whole.
        int bufferSize = 8 * 1024;
        byte[] buffer = new byte[bufferSize];
        int length = -1;
        try {
            MessageDigest md5Bytes = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((length = in.read(buffer)) != -1) {
                // Only length bytes are added, because the last read may fill only part of the
                // buffer.
                md5Bytes.update(buffer, 0, length);
            }
            for (byte b : md5Bytes.digest()) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                value += temp;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }







    /**
     * Reads System.hao in the cache folder and returns its trimmed text.
     */
    public static String getType() {
        String year="";
        String path=FileManager.getCacheFolderPath()+File.separator+"System"+".hao";

        File file=new File(path);
        //如果不存在父目录先创建
        try {
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            //文件已经存在
            if(file.exists()){
                FileInputStream inputStream=new FileInputStream(file);
                InputStreamReader reader=new InputStreamReader(inputStream,"UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                String line;
                while ((line=bufferedReader.readLine())!=null){
                    // Lines are rejoined with "\n" and trimmed at the end; e.g. a file holding
                    // "abc\n" yields "abc".
                    year=year+line+"\n";
                }
                inputStream.close();
            }else {
                // Creating the empty file makes later calls take the read branch.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(year)){
            year="";
        }

        return year.trim();
    }



    /**
     * Same file name as getType but under the SD path, so it reads a different file.
     */
    public static String getMyPhone() {
        String year="";
        String path=FileManager.getSDPath()+File.separator+"System"+".hao";
        File file=new File(path);
        //如果不存在父目录先创建
        try {
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            //文件已经存在
            if(file.exists()){
                FileInputStream inputStream=new FileInputStream(file);
                InputStreamReader reader=new InputStreamReader(inputStream,"UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                String line;
                while ((line=bufferedReader.readLine())!=null){
                    year=year+line+"\n";
                }
                inputStream.close();
            }else {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(year)){
            year="";
        }

        return year.trim();
    }

    /**
     * Reads host.abc under the SD path, creating it empty if it does not exist.
     */
    public static String getMyHost() {
        String year="";
        String path=FileManager.getSDPath()+File.separator+"host"+".abc";
        File file=new File(path);
        //如果不存在父目录先创建
        try {
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            //文件已经存在
            if(file.exists()){
                FileInputStream inputStream=new FileInputStream(file);
                InputStreamReader reader=new InputStreamReader(inputStream,"UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                String line;
                while ((line=bufferedReader.readLine())!=null){
                    year=year+line+"\n";
                }
                inputStream.close();
            }else {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(year)){
            year="";
        }

        return year.trim();
    }





    /**
     * Reads From.hao in the cache folder, with the same create-if-missing and trim behavior.
     */
    public static String getFu() {
        String year="";
        String path=FileManager.getCacheFolderPath()+File.separator+"From"+".hao";
        File file=new File(path);
        //如果不存在父目录先创建
        try {
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            //文件已经存在
            if(file.exists()){
                FileInputStream inputStream=new FileInputStream(file);
                InputStreamReader reader=new InputStreamReader(inputStream,"UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                String line;
                while ((line=bufferedReader.readLine())!=null){
                    year=year+line+"\n";
                }
                inputStream.close();
            }else {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(year)){
            year="";
        }

        return year.trim();
    }








    /**
     * Reads Android.hao in the cache folder; the path is built inside the try block, but the
     * behavior matches the other readers.
     */
    public static String getLog() {
        String year="";
        try {
            String path=FileManager.getCacheFolderPath()+File.separator+"Android"+".hao";

            File file=new File(path);
            //如果不存在父目录先创建
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            //文件已经存在
            if(file.exists()){
                FileInputStream inputStream=new FileInputStream(file);
                InputStreamReader reader=new InputStreamReader(inputStream,"UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                String line;
                while ((line=bufferedReader.readLine())!=null){
                    year=year+line+"\n";
                }
                inputStream.close();
            }else {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(year)){
            year="";
        }

        return year.trim();
    }








    /**
     * Reads Test.hao under the SD path, creating it empty if it does not exist and returning the
     * trimmed text.
     */
    public static String getBadDian() {
        String year="";
        try {
            String path=FileManager.getSDPath()+File.separator+"Test"+".hao";

            File file=new File(path);
            //如果不存在父目录先创建
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            //文件已经存在
            if(file.exists()){
                FileInputStream inputStream=new FileInputStream(file);
                InputStreamReader reader=new InputStreamReader(inputStream,"UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                String line;
                while ((line=bufferedReader.readLine())!=null){
                    year=year+line+"\n";
                }
                inputStream.close();
            }else {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(year)){
            year="";
        }

        return year.trim();
    }





}
