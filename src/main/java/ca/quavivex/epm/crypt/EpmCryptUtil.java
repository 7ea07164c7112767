/*
 * Reads a password twice from standard input while a background loop keeps overwriting the console
 * line, then prints the result of EncryptionUtilities.encrypt on the confirmed password. The
 * constructor drives the whole flow: getUserInput stores the entry in passwd and tells whether to
 * continue, and callTheUtility reads that same field.
 */
package ca.quavivex.epm.crypt;

import com.dassault_systemes.enovwebsrvr.ews0infra.utils.EncryptionUtilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class EpmCryptUtil {

  private String passwd;

  public EpmCryptUtil() {

    // Encryption runs only when a matching, non-empty password was read; otherwise the constructor
    // ends with no further output.
    if (getUserInput()) {
      callTheUtility();
    }
  }

  private boolean getUserInput() {
    boolean cont = false;
    MaskingThread maskingthread = new MaskingThread(this);
    try {
      while (!cont) {
        // One MaskingThread object is reused as the Runnable, with a fresh Thread wrapping it on
        // each attempt.
        Thread mask = new Thread(maskingthread);

        BufferedReader inone = new BufferedReader(new InputStreamReader(System.in));

        System.out.print("Please Enter the password to encrypt ->");

        mask.start();

        passwd = inone.readLine();

        System.out.print("Please Re-Enter the password ->");

        String repasswd = inone.readLine();

        System.out.println();
        if (passwd.equals(repasswd)) {
          cont = true;
        } else {
          System.out.println("Entered passwords do not match...");
        }
      }
    } catch (IOException ioe) {
      System.out.print(ioe.getMessage());
    } finally {

      // Clearing the shared flag ends the run loop over this object, both on success and after an
      // I/O error.
      maskingthread.stopMasking();
      // An empty pair of entries matches but still yields false, so nothing is encrypted.
      if (passwd != null && passwd.length() > 0 && cont)
        return true;
      else
        return false;
    }

  }

  private void callTheUtility() {
    String encryptPasswd = EncryptionUtilities.encrypt(passwd);
    System.out.println();
    System.out.println("The Encrypted Password is :" + encryptPasswd);
  }

  public static void main(String[] args) {
    System.out.println();
    System.out.println();
    System.out.println("Password Encryption Program....");
    System.out.println();
    new EpmCryptUtil();
  }

  // Keeps overwriting the typed characters on the console while a password is entered.
  static class MaskingThread extends Thread {
    private volatile boolean stop;
    private char echochar;

    private final EpmCryptUtil owner;

    public MaskingThread(EpmCryptUtil me) {
      // Here stop being true means keep masking; stopMasking sets it false.
      stop = true;
      echochar = ' ';
      owner = me;
    }

    public void run() {
      int priority = Thread.currentThread().getPriority();
      Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
      try {
        while (stop) {
          // "\010" is backspace, so each pass erases the last character shown and prints echochar
          // in its place, about once a millisecond.
          System.out.print("\010" + echochar);
          try {
            Thread.currentThread().sleep(1);
          } catch (InterruptedException iex) {
            // The interrupt flag is set again before the loop ends early.
            Thread.currentThread().interrupt();
            return;
          }
        }
      } finally // restore the original priority of the thread
      {
        Thread.currentThread().setPriority(priority);
      }
    }

    public void stopMasking() {
      this.stop = false;
    }
  }

}
