/*
 * Keeps the comments for a fixed set of 37 keys: a Vector of EffiComment entries, one for
 * "Komplett" and one for each of 36 chapters, plus a Swing list model with the same labels and the
 * label currently selected. Comments are looked up and replaced by key, ignoring case, so a label
 * picked from the list works directly as a key. The content can be written out as a complete HTML
 * page embedding each entry's fragment. It can also be saved to or loaded from a file of
 * serialized key/comment string pairs. Loading only updates entries whose keys already exist, so
 * the constructor fills the fixed entries first.
 */
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * Entries are raw Vector elements and are cast to EffiComment whenever read, so any other object
 * added to the list would make those casts throw.
 */
public class EffiData extends Vector {
  /**
   * Labels shown in the selection list; initDLM fills it with the same strings that
   * clearAllComments uses as entry keys.
   */
  private DefaultListModel DLM = new DefaultListModel();
  /**
   * Key of the entry being edited; it starts at the first entry and changes only through
   * setCurrentSelection.
   */
  private String CURRENT_SELECTION = "Komplett";
  //----------------------------------------------------------------------------
  public EffiData() {
    initthis();
  }
  //----------------------------------------------------------------------------
  private void initthis() {
    // Builds the 37 empty entries and then the list model; the two are built separately and kept
    // in step only by using identical label strings.
    clearAllComments();
    initDLM();
  }
  //----------------------------------------------------------------------------
  private void initDLM() {
    DLM.clear();
    DLM.addElement(new String("Komplett"));
    DLM.addElement(new String("Kapitel 1"));
    DLM.addElement(new String("Kapitel 2"));
    DLM.addElement(new String("Kapitel 3"));
    DLM.addElement(new String("Kapitel 4"));
    DLM.addElement(new String("Kapitel 5"));
    DLM.addElement(new String("Kapitel 6"));
    DLM.addElement(new String("Kapitel 7"));
    DLM.addElement(new String("Kapitel 8"));
    DLM.addElement(new String("Kapitel 9"));
    DLM.addElement(new String("Kapitel 10"));
    DLM.addElement(new String("Kapitel 11"));
    DLM.addElement(new String("Kapitel 12"));
    DLM.addElement(new String("Kapitel 13"));
    DLM.addElement(new String("Kapitel 14"));
    DLM.addElement(new String("Kapitel 15"));
    DLM.addElement(new String("Kapitel 16"));
    DLM.addElement(new String("Kapitel 17"));
    DLM.addElement(new String("Kapitel 18"));
    DLM.addElement(new String("Kapitel 19"));
    DLM.addElement(new String("Kapitel 20"));
    DLM.addElement(new String("Kapitel 21"));
    DLM.addElement(new String("Kapitel 22"));
    DLM.addElement(new String("Kapitel 23"));
    DLM.addElement(new String("Kapitel 24"));
    DLM.addElement(new String("Kapitel 25"));
    DLM.addElement(new String("Kapitel 26"));
    DLM.addElement(new String("Kapitel 27"));
    DLM.addElement(new String("Kapitel 28"));
    DLM.addElement(new String("Kapitel 29"));
    DLM.addElement(new String("Kapitel 30"));
    DLM.addElement(new String("Kapitel 31"));
    DLM.addElement(new String("Kapitel 32"));
    DLM.addElement(new String("Kapitel 33"));
    DLM.addElement(new String("Kapitel 34"));
    DLM.addElement(new String("Kapitel 35"));
    DLM.addElement(new String("Kapitel 36"));
  }
  //----------------------------------------------------------------------------
  public void setComment(String k, String c) {
    // Walks every entry rather than stopping at the first hit, so each key equal to k ignoring
    // case gets c. With no match nothing is added and the call has no effect.
    for (int i=0; i<this.size(); i = i + 1) {
      EffiComment ef = (EffiComment)this.elementAt(i);
      if (ef.getKey().equalsIgnoreCase(k)) {
        ef.setComment(c);
        // Writes the same object back into its slot; the entry was already changed in place by the
        // line above.
        this.set(i, ef);
      }
    }
  }
  //----------------------------------------------------------------------------
  public String getComment(String k) {
    // Stays empty when no key matches; if several keys match, the last one's comment wins.
    String result = "";
    for (int i=0; i<this.size(); i = i + 1) {
      EffiComment ef = (EffiComment)this.elementAt(i);
      if (ef.getKey().equalsIgnoreCase(k)) {
        result = ef.getComment();
      }
    }
    return result;
  }
  //----------------------------------------------------------------------------
  public String generateXHTML() {
    // Builds a full page: a grey header bar with a title and icon links to pages and images one
    // directory up, then each entry's fragment in list order, then a footer image.
    String result = "";
    result = result + "<html>\n";
    result = result + "<head>\n";
    result = result + "<meta http-equiv=\"content-type\" ";
    result = result + "content=\"text/html; charset=ISO-8859-1\"/>\n";
    result = result + "</head>\n";
    result = result + "   <body BACKGROUND=\"../grafik/papier2.jpg\">\n";
    //--- Kopfzeile
    result = result + "      <DIV STYLE=\"background-color:#CCCCCC\">\n";
    result = result + "         <table cellspacing=\"0\" cellpadding=\"2\" width=\"100%\" border=\"0\">\n";
    result = result + "            <tr>\n";
    result = result + "               <td width=\"90%\"><SPAN STYLE=\"font-size:12pt; ";
    result = result + "   font-family:Verdana; ";
    result = result + "   font-weight:bold; ";
    result = result + "   margin-bottom:.5em;\">";
    result = result + "<font color=\"#3D3D3D\">Eigene Eintr&auml;ge</font></SPAN></td>\n";

    result = result + "               <td ALIGN=\"center\" VALIGN=\"middle\">";
    result = result + "<A TARGET=\"_parent\" HREF=\"../inhalt.htm\"><IMG BORDER=\"0\" ALT=\"Zur &Uuml;bersicht\" ";
    result = result + "SRC=\"../grafik//home.gif\"></A></td>\n";

    result = result + "               <td ALIGN=\"center\" VALIGN=\"middle\">";
    result = result + "<A TARGET=\"_parent\" HREF=\"../effi.htm\"><IMG BORDER=\"0\" ALT=\"Zur Synopse\" ";
    result = result + "SRC=\"../grafik//ungleich.gif\"></A></td>\n";

    result = result + "               <td ALIGN=\"center\" VALIGN=\"middle\">";
    result = result + "<A TARGET=\"_parent\" HREF=\"../eintrag.htm\"><IMG BORDER=\"0\" ALT=\"Zur Einzelebene\" ";
    result = result + "SRC=\"../grafik//einzel.gif\"></A></td>\n";

    result = result + "               <td ALIGN=\"center\" VALIGN=\"middle\">";
    result = result + "<img BORDER=\"0\" alt=\"Druck\" SRC=\"../grafik//printer.gif\"></td>\n";

    result = result + "            </tr>\n";
    result = result + "         </table>\n";
    result = result + "      </DIV>\n";
    //--- Eigene Inhalte
    result = result + "      <div id=\"xslresult\">\n";  // Start Einsatzpoint fuer xslt
    for (int i=0; i<this.size(); i = i + 1) {
      EffiComment ef = (EffiComment)this.elementAt(i);
      // Every entry is rendered, including those with an empty comment, which still yield a title
      // block.
      result = result + ef.toXHTML() + "\n";
    }
    //--- Footer
    result = result + "      <center><img alt=\"\" SRC=\"../grafik/qustrich.gif\"></center>\n";
    result = result + "      </DIV>\n";
    result = result + "   </body>\n";
    result = result + "</html>\n";
    return result;
  }
  //----------------------------------------------------------------------------
  public void saveXHTML(String filename) {
    // A null name does nothing. Write errors are printed to standard error and not passed on, so
    // callers cannot tell whether the file was written.
    if (filename!=null) {
      try {
        PrintWriter f = new PrintWriter(new BufferedWriter (new FileWriter(filename)));
        f.println(generateXHTML());
        // PrintWriter does not flush on println here, so this close is what pushes the buffered
        // page out to the file.
        f.close();
      } catch (IOException e) {
        System.err.println(e.toString());
      }
    }
  }
  //----------------------------------------------------------------------------
  public void save(String filename) {
    if (filename!=null) {
      try {
        FileOutputStream fs = new FileOutputStream(filename);
        ObjectOutputStream os = new ObjectOutputStream(fs);
        // Writes two String objects per entry, key then comment, in list order, with no count or
        // header, so load reads them back in pairs.
        for (int i=0; i<this.size(); i = i + 1) {
          EffiComment ef = (EffiComment)this.elementAt(i);
          os.writeObject(ef.getKey());
          os.writeObject(ef.getComment());
        }
        os.close();
      } catch (IOException e) {
        System.err.println(e.toString());
      }
    }
  }
  //----------------------------------------------------------------------------
  public void load(String filename) {
    if (filename!=null) {
      try {
        FileInputStream fs = new FileInputStream(filename);
        ObjectInputStream is = new ObjectInputStream(fs);
        // Reads at most as many pairs as the list holds, which is 37 after construction or
        // clearAllComments. Each pair is applied by key, so its position in the file does not
        // matter and unknown keys change nothing.
        for (int i=0; i<this.size(); i = i + 1) {
          try {
            String key = (String)is.readObject();
            String comment = (String)is.readObject();
            setComment(key, comment);
          } catch(Exception e) {
            System.err.println(e.toString());
          }
        }
        is.close();
      } catch (IOException e) {
        System.err.println(e.toString());
      }
    }
  }
  //----------------------------------------------------------------------------
  public DefaultListModel getDLM() {
    return DLM;
  }
  //----------------------------------------------------------------------------
  public String getCurrentSelection() {
    return CURRENT_SELECTION;
  }
  //----------------------------------------------------------------------------
  public void setCurrentSelection(String cs) {
    CURRENT_SELECTION = cs;
  }
  //----------------------------------------------------------------------------
  public void clearAllComments() {
    //--- fuellen mit leeren Kommentaren: Komplett und 36 Kapitel
    this.clear();
    // Keys here must match the list model labels in initDLM, since selections are used as keys;
    // the list model and the current selection are not reset by this method.
    this.add(new EffiComment("Komplett", ""));
    this.add(new EffiComment("Kapitel 1", ""));
    this.add(new EffiComment("Kapitel 2", ""));
    this.add(new EffiComment("Kapitel 3", ""));
    this.add(new EffiComment("Kapitel 4", ""));
    this.add(new EffiComment("Kapitel 5", ""));
    this.add(new EffiComment("Kapitel 6", ""));
    this.add(new EffiComment("Kapitel 7", ""));
    this.add(new EffiComment("Kapitel 8", ""));
    this.add(new EffiComment("Kapitel 9", ""));
    this.add(new EffiComment("Kapitel 10", ""));
    this.add(new EffiComment("Kapitel 11", ""));
    this.add(new EffiComment("Kapitel 12", ""));
    this.add(new EffiComment("Kapitel 13", ""));
    this.add(new EffiComment("Kapitel 14", ""));
    this.add(new EffiComment("Kapitel 15", ""));
    this.add(new EffiComment("Kapitel 16", ""));
    this.add(new EffiComment("Kapitel 17", ""));
    this.add(new EffiComment("Kapitel 18", ""));
    this.add(new EffiComment("Kapitel 19", ""));
    this.add(new EffiComment("Kapitel 20", ""));
    this.add(new EffiComment("Kapitel 21", ""));
    this.add(new EffiComment("Kapitel 22", ""));
    this.add(new EffiComment("Kapitel 23", ""));
    this.add(new EffiComment("Kapitel 24", ""));
    this.add(new EffiComment("Kapitel 25", ""));
    this.add(new EffiComment("Kapitel 26", ""));
    this.add(new EffiComment("Kapitel 27", ""));
    this.add(new EffiComment("Kapitel 28", ""));
    this.add(new EffiComment("Kapitel 29", ""));
    this.add(new EffiComment("Kapitel 30", ""));
    this.add(new EffiComment("Kapitel 31", ""));
    this.add(new EffiComment("Kapitel 32", ""));
    this.add(new EffiComment("Kapitel 33", ""));
    this.add(new EffiComment("Kapitel 34", ""));
    this.add(new EffiComment("Kapitel 35", ""));
    this.add(new EffiComment("Kapitel 36", ""));
  }
  //----------------------------------------------------------------------------
} // of class EffiData
