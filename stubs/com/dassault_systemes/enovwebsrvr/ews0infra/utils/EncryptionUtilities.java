// Stand-in for the closed server product's EncryptionUtilities: AES under a key fixed here, as Base64.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtilities {

  private static final byte[] KEY = "epm-crypt-key-16".getBytes(StandardCharsets.UTF_8);

  public static String encrypt(String text) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
      return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
