/*
 * Binds one EffiData instance to fixed file locations in the working directory: the serialized
 * comments file and the generated HTML page. Creating it loads the saved comments at once, and
 * main hands it to the main window. selectionChanged stores the text being edited under the
 * previously selected key before switching to the new one.
 */
import javax.swing.DefaultListModel;

/**
 * <p>Title: Kommentareditor</p>
 */

public class EffiMain {
  private EffiData ED = new EffiData();
  /**
   * Both paths are built from the working directory when the object is created, so files are read
   * and written there, not next to the program.
   */
  private final String USER_DIR = System.getProperty("user.dir");
  private final String FSEP = System.getProperty("file.separator");
  private final String COMMENT_FILE_NAME = USER_DIR + FSEP + "kommentar.ser";
  private final String COMMENT_XHTML_NAME = USER_DIR + FSEP + "eintrag.htm";
  //----------------------------------------------------------------------------
  public EffiMain() {
    // A missing or unreadable file only prints an error and leaves all 37 comments empty.
    load(COMMENT_FILE_NAME);
  }
  //----------------------------------------------------------------------------
  public void saveXHTML() {
    ED.saveXHTML(COMMENT_XHTML_NAME);
  }
  //----------------------------------------------------------------------------
  public void save() {
    ED.save(COMMENT_FILE_NAME);
  }
  //----------------------------------------------------------------------------
  public void saveAs(String filename) {
    ED.save(filename);
  }
  //----------------------------------------------------------------------------
  public void load(String filename) {
    ED.load(filename);
  }
  //----------------------------------------------------------------------------
  public DefaultListModel getDLM() {
    return ED.getDLM();
  }
  //----------------------------------------------------------------------------
  public String selectionChanged(Object kapitel, String content) {
    String cs = ED.getCurrentSelection();
    ED.setCurrentSelection((String)kapitel);
    ED.setComment(cs, content);
    return ED.getComment((String)kapitel);
  }
  //----------------------------------------------------------------------------
  public String getComment(String kapitel) {
    // Switches the selection without storing any edited text, unlike selectionChanged.
    ED.setCurrentSelection(kapitel);
    return ED.getComment(kapitel);
  }
  //----------------------------------------------------------------------------
  public void clearAllComments() {
    ED.clearAllComments();
  }
  //----------------------------------------------------------------------------
  public String getUserDir() {
    return USER_DIR;
  }
  //----------------------------------------------------------------------------  
  public static void main(String[] args) {
    EffiMain em = new EffiMain();
    new EffiMainGUI(em).show();
  }
  //----------------------------------------------------------------------------
}
