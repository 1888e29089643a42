/*
 * Classifies files as images or videos by two independent tests: the text after the last dot of
 * the path, and a lookup of the file's first three bytes in a table of hex signatures. isImageFile
 * and isVideoFile accept a file when either test yields a name in their extension list, and
 * isMediaFile accepts either kind. Both tests return an empty string on failure, which matches no
 * list entry, so an unreadable file can still pass on its name alone.
 */
package app.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileTypes {

  public static final String[] VIDEO_EXTENSIONS = new String[]{
      "rmvb", "flv", "mp4",  "mpg", "mpeg", "mov", "3gp", "webm", "wmv", "avi"
  };
  public static final String[] IMAGE_EXTENSIONS = new String[]{
      "jpg", "jpeg", "png", "gif", "tif", "bmp"
  };
  /**
   * Keys are hex strings of differing length and letter case, mapped to extension names;
   * getExtensionBySignature compares them in lower case against a six-digit prefix.
   */
  public static final Map<String, String> SIGNATURE_TO_EXTENSION = new HashMap<>();

  static {
    /* 图片 begin */
    SIGNATURE_TO_EXTENSION.put("ffd8ffe000104a464946", "jpg"); //JPEG (jpg)
    SIGNATURE_TO_EXTENSION.put("89504e470d0a1a0a0000", "png"); //PNG (png)
    SIGNATURE_TO_EXTENSION.put("47494638396126026f01", "gif"); //GIF (gif)
    SIGNATURE_TO_EXTENSION.put("49492a00227105008037", "tif"); //TIFF (tif)
    SIGNATURE_TO_EXTENSION.put("424d228c010000000000", "bmp"); //16色位图(bmp)
    SIGNATURE_TO_EXTENSION.put("424d8240090000000000", "bmp"); //24位位图(bmp)
    SIGNATURE_TO_EXTENSION.put("424d8e1b030000000000", "bmp"); //256色位图(bmp)
    /* 图片 end */
    /* 文档 begin */
    SIGNATURE_TO_EXTENSION.put("41433130313500000000", "dwg"); //CAD (dwg)
    SIGNATURE_TO_EXTENSION.put("3c21444f435459504520", "html"); //HTML (html)
    SIGNATURE_TO_EXTENSION.put("3c21646f637479706520", "htm"); //HTM (htm)
    SIGNATURE_TO_EXTENSION.put("48544d4c207b0d0a0942", "css"); //css
    SIGNATURE_TO_EXTENSION.put("696b2e71623d696b2e71", "js"); //js
    SIGNATURE_TO_EXTENSION.put("7b5c727466315c616e73", "rtf"); //Rich Text Format (rtf)
    SIGNATURE_TO_EXTENSION.put("38425053000100000000", "psd"); //Photoshop (psd)
    SIGNATURE_TO_EXTENSION.put("46726f6d3a203d3f6762", "eml"); //Email [Outlook Express 6] (eml)
    SIGNATURE_TO_EXTENSION.put("d0cf11e0a1b11ae10000", "doc"); //MS Excel 97(doc/xls)
    SIGNATURE_TO_EXTENSION.put("5374616E64617264204A", "mdb"); //MS Access (mdb)
    SIGNATURE_TO_EXTENSION.put("252150532D41646F6265", "ps");
    SIGNATURE_TO_EXTENSION.put("255044462d312e360d25", "pdf"); //Adobe Acrobat (pdf)
    /* 文档 end */
    /* 音视频 begin */
    SIGNATURE_TO_EXTENSION.put("2e524d46000000120001", "rmvb"); //rmvb/rm相同
    SIGNATURE_TO_EXTENSION.put("464c5601050000000900", "flv"); //flv与f4v相同
    SIGNATURE_TO_EXTENSION.put("00000020667479706973", "mp4");
    SIGNATURE_TO_EXTENSION.put("49443303000000000f76", "mp3");
    SIGNATURE_TO_EXTENSION.put("000001ba210001000180", "mpg");
    SIGNATURE_TO_EXTENSION.put("3026b2758e66cf11a6d9", "wmv"); //wmv与asf相同
    SIGNATURE_TO_EXTENSION.put("524946464694c9015741", "wav"); //Wave (wav)
    SIGNATURE_TO_EXTENSION.put("52494646d07d60074156", "avi");
    SIGNATURE_TO_EXTENSION.put("4d546864000000060001", "mid"); //MIDI (mid)
    /* 音视频 end */
    /* 其他 begin */
    SIGNATURE_TO_EXTENSION.put("504b0304140000000800", "zip");
    SIGNATURE_TO_EXTENSION.put("526172211a0700cf9073", "rar");
    SIGNATURE_TO_EXTENSION.put("235468697320636f6e66", "ini");
    SIGNATURE_TO_EXTENSION.put("504b03040a0000000000", "jar");
    SIGNATURE_TO_EXTENSION.put("4d5a9000030000000400", "exe");//可执行文件
    SIGNATURE_TO_EXTENSION.put("3c25402070616765206c", "jsp");//jsp文件
    SIGNATURE_TO_EXTENSION.put("4d616e69666573742d56", "mf");//MF文件
    SIGNATURE_TO_EXTENSION.put("3c3f786d6c2076657273", "xml");//xml文件
    SIGNATURE_TO_EXTENSION.put("efbbbf2f2a0d0a53514c", "sql");//sql文件
    SIGNATURE_TO_EXTENSION.put("7061636b616765207765", "java");//java文件
    SIGNATURE_TO_EXTENSION.put("406563686f206f66660d", "bat");//bat文件
    SIGNATURE_TO_EXTENSION.put("1f8b0800000000000000", "gz");//gz文件
    SIGNATURE_TO_EXTENSION.put("6c6f67346a2e726f6f74", "properties");//properties文件
    SIGNATURE_TO_EXTENSION.put("cafebabe0000002e0041", "class");//class文件
    SIGNATURE_TO_EXTENSION.put("49545346030000006000", "chm");//chm文件
    SIGNATURE_TO_EXTENSION.put("04000000010000001300", "mxp");//mxp文件
    SIGNATURE_TO_EXTENSION.put("504b0304140006000800", "docx");//docx文件
    SIGNATURE_TO_EXTENSION.put("6431303a637265617465", "torrent");
    SIGNATURE_TO_EXTENSION.put("494d4b48010100000200", "264");
    SIGNATURE_TO_EXTENSION.put("6D6F6F76", "mov");//Quicktime (mov)
    SIGNATURE_TO_EXTENSION.put("FF575043", "wpd");//WordPerfect (wpd)
    SIGNATURE_TO_EXTENSION.put("CFAD12FEC5FD746F", "dbx");//Outlook (dbx)
    SIGNATURE_TO_EXTENSION.put("2142444E", "pst");//Outlook (pst)
    SIGNATURE_TO_EXTENSION.put("AC9EBD8F", "qdf");//Quicken (qdf)
    SIGNATURE_TO_EXTENSION.put("E3828596", "pwl");//Windows Password (pwl)
    SIGNATURE_TO_EXTENSION.put("2E7261FD", "ram");//Real Audio (ram)
    /* 其他 end */
  }



  /**
   * Example: /x/a.b/clip.MP4?x gives MP4?x after the last dot, and the regex cuts at the first
   * non-alphanumeric character, leaving MP4. A dot only in a directory, as in /x/a.b/clip, yields
   * b. With no dot at all, the whole absolute path is taken, which starts with a slash and so
   * reduces to an empty string.
   */
  public static String getFileExtension(File file) {
    try {
      String path = file.getAbsolutePath();
      String ext = path.substring(path.lastIndexOf(".") + 1);
      return ext.replaceAll("[^0-9a-zA-Z].*", "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String getExtensionBySignature(File file) {
    String noId3tag = "";
    // Only three bytes are read, so at most six hex digits take part in the match; a file shorter
    // than that yields an empty string.
    try (FileInputStream fileInputStream = new FileInputStream(file)) {
      byte[] b = new byte[3];
      if (fileInputStream.read(b, 0, b.length) < b.length) {
        return "";
      }
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < 3; i++) {
        // Masking with 0xFF turns the signed byte into 0 to 255, and single digits are
        // zero-padded, so byte 8 becomes 08 and byte -1 becomes ff.
        String hv = Integer.toHexString(b[i] & 0xFF);
        if (hv.length() < 2) {
          builder.append(0);
        }
        builder.append(hv);
      }
      String fileCode = builder.toString();
      // The first key in HashMap iteration order that matches wins. Keys sharing a prefix, such as
      // the three beginning 504b03, map to zip, jar and docx, so which of these is returned is not
      // fixed.
      Iterator<String> iterator = SIGNATURE_TO_EXTENSION.keySet().iterator();
      while (iterator.hasNext()) {
        String next = iterator.next();
        if (TextUtils.isEmpty(fileCode)) return "";
        if (next.toLowerCase().startsWith(fileCode.toLowerCase())
            || fileCode.toLowerCase().startsWith(next.toLowerCase())) {
          noId3tag = SIGNATURE_TO_EXTENSION.get(next);
          break;
        }
      }
    } catch (Exception e) {
      // Any I/O error, including a missing file, is printed and leaves the empty result.
      e.printStackTrace();
    }
    return noId3tag;
  }

  /**
   * Extensions are lowercased before lookup, so JPG passes. Because || short-circuits, the file is
   * opened only when the name test fails.
   */
  public static boolean isImageFile(File file) {
    final String[] imgs = IMAGE_EXTENSIONS;
    List<String> types = Arrays.asList(imgs);
    boolean containValid =
        types.contains(getFileExtension(file).toLowerCase()) || types.contains(getExtensionBySignature(file).toLowerCase());
    return containValid;
  }

  /**
   * When the name matches neither list, the file is opened once by each check.
   */
  public static boolean isMediaFile(File file) {
    return isImageFile(file) || isVideoFile(file);
  }

  public static boolean isVideoFile(File file) {
    final String[] videoTypes = VIDEO_EXTENSIONS;
    List<String> types = Arrays.asList(videoTypes);
    boolean containValid =
        types.contains(getFileExtension(file).toLowerCase()) || types.contains(getExtensionBySignature(file).toLowerCase());
    return containValid;
  }
}
