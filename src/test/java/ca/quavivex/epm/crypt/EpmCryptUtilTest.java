/*
 * Tests the password-encryption command by feeding two typed lines to its main method through
 * swapped standard input and checking the captured output. Matching input should print what
 * EncryptionUtilities.encrypt returns, while mismatched or empty input should print no encrypted
 * value.
 */
package ca.quavivex.epm.crypt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.enovwebsrvr.ews0infra.utils.EncryptionUtilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.Test;

public class EpmCryptUtilTest {

  private String run(String input) {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(input.getBytes()));
    System.setOut(new PrintStream(bytes, true));
    try {
      EpmCryptUtil.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    return bytes.toString();
  }

  @Test
  public void samePasswordTwicePrintsItEncrypted() {
    assertTrue(run("abc\nabc\n").contains("The Encrypted Password is :" + EncryptionUtilities.encrypt("abc") + "\n"));
  }

  @Test
  public void differentPasswordsAreReportedAndNotEncrypted() {
    String out = run("abc\nabd\n");
    assertTrue(out.contains("Entered passwords do not match..."));
    assertFalse(out.contains("The Encrypted Password is"));
  }

  @Test
  public void emptyPasswordIsNotEncrypted() {
    // Both lines are empty and so equal, so only the emptiness can block encryption here.
    assertFalse(run("\n\n").contains("The Encrypted Password is"));
  }
}
