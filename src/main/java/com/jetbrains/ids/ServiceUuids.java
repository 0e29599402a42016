/*
 * Builds the public UUID fields when the class loads. A DES key is derived from a seed computed by
 * BitFingerprint, then packed, length-prefixed ciphertext is decrypted chunk by chunk into a
 * fourteen-entry string table. Each entry is parsed into one UUID field. Both decrypt loops share
 * one cipher and one running table index, so the second loop fills the slots after the first.
 * decodeUtf8 turns each decrypted byte array into text, and sneakyThrow rethrows any failure
 * unchanged so that class loading fails.
 */
package com.jetbrains.ids;

import app.reflect.ReflectException;
import app.table.BitFingerprint;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Constant UUIDs, decrypted when the class is loaded.
 */
public class ServiceUuids {

  public static UUID uuid4;

  public static UUID uuid3;

  public static UUID uuid5;

  public static UUID uuid12;

  public static UUID uuid2;

  public static UUID uuid1;

  public static UUID uuid8;

  public static UUID uuid13;

  public static UUID uuid6;

  public static UUID uuid10;

  public static UUID uuid11;

  public static UUID uuid7;

  public static UUID uuid0;

  public static UUID uuid9;

  /**
   * Read through getInitialized and written through setInitialized.
   */
  private static boolean initialized;

  static {
    try {
      long keySeed = BitFingerprint.of(-4613932450021567417L, -3529424968265310183L, null).value(77242254934636L) ^ 0xc3dc55204a7L;
      if ( ! ((com.jetbrains.ids.ServiceUuids.needsInitialization())) ) {
          com.jetbrains.ids.ServiceUuids.setInitialized(true);
      }
      Cipher cipher0 = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      // the DES key is the big-endian bytes of the seed
      byte[] keyBytes = new byte[8];
      // Byte i takes bits 56-8i to 63-8i of the seed, so a seed of 0x0102030405060708 gives the
      // key bytes 01 through 08.
      keyBytes[0] = (byte) (keySeed >>> 56);
      for (int i = 1; i < 8; i++) {
          keyBytes[i] = (byte) (keySeed << i * 8 >>> 56);
      }
      // Mode 2 is Cipher.DECRYPT_MODE, and the IV is eight bytes, matching the DES block size.
      cipher0.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
      String[] stringArray0 = new String[14];
      int entryIndex = 0;
      // each encrypted chunk is followed by a character holding the next chunk's length
      String packed0 = "";
      int packedLength0 = ""
              .length();
      // The first chunk's length is fixed here, and every later length is read from the packed
      // string itself.
      char chunkLength0 = '(';
      int offset0 = -1;
      while (true) {
          // Starting at -1 makes the first chunk begin at 0. On later passes the increment steps
          // over the length character. With a first length of 40, the chunk spans 0 to 39, the
          // next length sits at 40 and the next chunk starts at 41.
          offset0++;
          // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the ciphertext bytes
          // come back unchanged.
          String entry0 = decodeUtf8(cipher0.doFinal(packed0.substring(offset0, offset0 + chunkLength0).getBytes("ISO-8859-1"))).intern();
          stringArray0[entryIndex++] = entry0;
          if ((offset0 += chunkLength0) >= packedLength0) {
              break;
          }
          chunkLength0 = packed0.charAt(offset0);
      }
      // The second packed string continues filling stringArray0 from the entryIndex where the
      // first loop stopped.
      String packed1 = "";
      int packedLength1 = ""
              .length();
      char chunkLength1 = '(';
      int offset1 = -1;
      while (true) {
          offset1++;
          String entry1 = decodeUtf8(cipher0.doFinal(packed1.substring(offset1, offset1 + chunkLength1).getBytes("ISO-8859-1"))).intern();
          stringArray0[entryIndex++] = entry1;
          if ((offset1 += chunkLength1) >= packedLength1) {
              break;
          }
          chunkLength1 = packed1.charAt(offset1);
      }
      // Any malformed entry makes UUID.fromString throw, and the catch below rethrows it.
      com.jetbrains.ids.ServiceUuids.uuid4 = java.util.UUID.fromString(stringArray0[4]);
      com.jetbrains.ids.ServiceUuids.uuid3 = java.util.UUID.fromString(stringArray0[3]);
      com.jetbrains.ids.ServiceUuids.uuid5 = java.util.UUID.fromString(stringArray0[5]);
      com.jetbrains.ids.ServiceUuids.uuid12 = java.util.UUID.fromString(stringArray0[12]);
      com.jetbrains.ids.ServiceUuids.uuid2 = java.util.UUID.fromString(stringArray0[2]);
      com.jetbrains.ids.ServiceUuids.uuid1 = java.util.UUID.fromString(stringArray0[1]);
      com.jetbrains.ids.ServiceUuids.uuid8 = java.util.UUID.fromString(stringArray0[8]);
      com.jetbrains.ids.ServiceUuids.uuid13 = java.util.UUID.fromString(stringArray0[13]);
      com.jetbrains.ids.ServiceUuids.uuid6 = java.util.UUID.fromString(stringArray0[6]);
      com.jetbrains.ids.ServiceUuids.uuid10 = java.util.UUID.fromString(stringArray0[10]);
      com.jetbrains.ids.ServiceUuids.uuid11 = java.util.UUID.fromString(stringArray0[11]);
      com.jetbrains.ids.ServiceUuids.uuid7 = java.util.UUID.fromString(stringArray0[7]);
      com.jetbrains.ids.ServiceUuids.uuid0 = java.util.UUID.fromString(stringArray0[0]);
      com.jetbrains.ids.ServiceUuids.uuid9 = java.util.UUID.fromString(stringArray0[9]);
      
    } catch (java.lang.Throwable throwable) {
        // The JVM reports this as an ExceptionInInitializerError unless the throwable is already
        // an Error.
        throw sneakyThrow(throwable);
    }
    
  }

  public static void setInitialized(boolean intializedParam) {
      initialized = intializedParam;
  }

  public static boolean getInitialized() {
      return initialized;
  }

  /**
   * Returns the negation of the flag, so it is true until setInitialized(true) has run.
   */
  public static boolean needsInitialization() {
      boolean intializedValue;
      intializedValue = com.jetbrains.ids.ServiceUuids.getInitialized();
      try {
          if ( ! intializedValue ) {
              return true;
          }
          return false;
      } catch (ReflectException e) {
          throw passThrough(e);
      }
  }

private static app.reflect.ReflectException passThrough(app.reflect.ReflectException e) { return e; };

/**
 * Decodes one, two and three byte UTF-8 sequences into chars. For example, C3 A9 gives (3 << 6) |
 * 0x29, which is 233, 'é'.
 */
private static java.lang.String decodeUtf8(byte[] bufferedStringArray) {
      int arrayCount = 0;
      int offsetLength = bufferedStringArray.length;
      char[] array;
      array = new char[offsetLength];
      
      for (int bufferOffset = 0; bufferOffset < offsetLength; bufferOffset++) {
          int value = 0xFF & bufferedStringArray[bufferOffset];
          // Bytes below 192 are copied as they are, including continuation bytes that appear
          // without a lead byte.
          if (value < 192) {
              array[arrayCount++] = (char) value;
          } else if (value < 224) {
              char high = (char) ((char) (value & 0x1F) << 6);
              bufferOffset++;
              array[arrayCount++] = (char) (high | (char) (bufferedStringArray[bufferOffset] & 0x3F));
          } else if (bufferOffset < (offsetLength - 2)) {
              char high = (char) ((char) (value & 0x0F) << 12);
              bufferOffset++;
              char middle = (char) (high | (char) (bufferedStringArray[bufferOffset] & 0x3F) << 6);
              bufferOffset++;
              array[arrayCount++] = (char) (middle | (char) (bufferedStringArray[bufferOffset] & 0x3F));
          }
      }
      return new String(array, 0, arrayCount);
  }

/**
 * The cast to T is erased at runtime, so the original throwable is rethrown without wrapping. The
 * return type lets callers write throw for flow analysis.
 */
@SuppressWarnings("unchecked") 
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { throw (T) throwable; };

}
