/*
 * Drives EffiMain the way its GUI does: getComment selects a chapter, and each selectionChanged
 * call stores the given text under the chapter selected before it, then returns the stored text of
 * the newly chosen one. Each test builds its instance in a temporary folder, so written and read
 * files stay apart.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import javax.swing.DefaultListModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests des Kommentareditors ueber EffiMain, so wie EffiMainGUI es aufruft.
 */
public class EffiMainTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  //----------------------------------------------------------------------------
  private EffiMain effiMainIn(File dir) {
    // EffiMain takes its folder from user.dir when constructed, so the property points at dir only
    // for the constructor and is restored in finally even if construction throws.
    String old = System.getProperty("user.dir");
    System.setProperty("user.dir", dir.getPath());
    try {
      return new EffiMain();
    } finally {
      System.setProperty("user.dir", old);
    }
  }
  //----------------------------------------------------------------------------
  private EffiMain filled(File dir) {
    EffiMain em = effiMainIn(dir);
    // Selects Komplett first, so Komplett gets "ganzer Text", Kapitel 1 "eins", Kapitel 36
    // "letztes", and Komplett ends selected.
    em.getComment("Komplett");
    em.selectionChanged("Kapitel 1", "ganzer Text");
    em.selectionChanged("Kapitel 36", "eins");
    em.selectionChanged("Komplett", "letztes");
    return em;
  }
  //----------------------------------------------------------------------------
  private void assertFilled(EffiMain em) {
    assertEquals("ganzer Text", em.getComment("Komplett"));
    assertEquals("eins", em.getComment("Kapitel 1"));
    // A chapter never written reads back as an empty string.
    assertEquals("", em.getComment("Kapitel 2"));
    assertEquals("letztes", em.getComment("Kapitel 36"));
  }
  //----------------------------------------------------------------------------
  @Test
  public void switchingChaptersKeepsEachText() throws Exception {
    EffiMain em = filled(tmp.getRoot());
    // Komplett is still selected, so its text is rewritten unchanged and Kapitel 1's text comes
    // back.
    assertEquals("eins", em.selectionChanged("Kapitel 1", "ganzer Text"));
    //--- Eintrag loeschen: leerer Text im selben Kapitel
    assertEquals("", em.selectionChanged("Kapitel 1", ""));
    // Stores the empty text under Kapitel 1 before switching away.
    assertEquals("letztes", em.selectionChanged("Kapitel 36", ""));
    assertEquals("", em.getComment("Kapitel 1"));
  }
  //----------------------------------------------------------------------------
  @Test
  public void saveWritesCommentFileAndEscapedPage() throws Exception {
    EffiMain em = effiMainIn(tmp.getRoot());
    em.getComment("Kapitel 7");
    // Kapitel 7 is selected, so this text lands there; the expected page has it trimmed, the
    // newline as <br/> and special characters as named entities.
    em.selectionChanged("Komplett", "  & < > \" ' ä ö ü Ä Ö Ü ß\nzwei  ");
    em.saveXHTML();
    em.save();
    assertTrue(new File(tmp.getRoot(), "kommentar.ser").isFile());
    String page = new String(Files.readAllBytes(new File(tmp.getRoot(), "eintrag.htm").toPath()), "US-ASCII");
    assertTrue(page.contains("Komplett\n"));
    assertTrue(page.contains("Kapitel 36\n"));
    // Slicing between the Kapitel 7 and Kapitel 8 headings checks the text sits under its own
    // chapter.
    int k7 = page.indexOf("Kapitel 7\n");
    int k8 = page.indexOf("Kapitel 8\n");
    assertTrue(k7 > 0 && k8 > k7);
    assertTrue(page.substring(k7, k8).contains("\">\n"
        + "&amp; &lt; &gt; &quot; &apos; &auml; &ouml; &uuml; &Auml; &Ouml; &Uuml; &szlig;<br/>zwei\n<BR><BR>"));
  }
  //----------------------------------------------------------------------------
  @Test
  public void saveAsThenLoadBringsEveryCommentBack() throws Exception {
    EffiMain em = filled(tmp.newFolder("a"));
    File other = new File(tmp.getRoot(), "anders.ser");
    em.saveAs(other.getPath());
    EffiMain fresh = effiMainIn(tmp.newFolder("b"));
    // The fresh instance lives in another folder, so its comments can only come from this file.
    fresh.load(other.getPath());
    assertFilled(fresh);
    //--- beim Start wird kommentar.ser aus dem eigenen Ordner gelesen
    File c = tmp.newFolder("c");
    // With no explicit load, the instance built in c must pick up the kommentar.ser written here.
    filled(c).save();
    assertFilled(effiMainIn(c));
  }
  //----------------------------------------------------------------------------
  @Test
  public void clearAllCommentsEmptiesEveryChapter() throws Exception {
    EffiMain em = filled(tmp.getRoot());
    em.clearAllComments();
    DefaultListModel dlm = em.getDLM();
    assertEquals(37, dlm.size());
    for (int i = 0; i < dlm.size(); i++) {
      assertEquals("", em.getComment((String)dlm.get(i)));
    }
  }
  //----------------------------------------------------------------------------
  @Test
  public void loadOfMissingOrForeignFileKeepsComments() throws Exception {
    EffiMain em = filled(tmp.getRoot());
    // A missing file, plain text that is no serialization stream, and a stream of unrelated
    // objects must all leave the comments unchanged.
    em.load(new File(tmp.getRoot(), "fehlt.ser").getPath());
    File text = tmp.newFile("text.ser");
    Files.write(text.toPath(), "kein Kommentar".getBytes("US-ASCII"));
    em.load(text.getPath());
    File objects = tmp.newFile("zahlen.ser");
    ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(objects));
    os.writeObject(Integer.valueOf(1));
    os.writeObject("Kapitel 1");
    os.close();
    em.load(objects.getPath());
    assertFilled(em);
  }
  //----------------------------------------------------------------------------
}
