/*
 * Provides a Swing window for editing one comment per chapter. A single-selection list on the left
 * shows chapter names from a list model supplied by EM, and a text area on the right shows the
 * comment for the selected chapter. Selecting a chapter, saving and clearing all pass the selected
 * value and the current text through EM.selectionChanged and show the text it returns. Loading
 * hands a file path to EM and then refills the text area from EM.getComment. Menu items and
 * toolbar buttons route to the same few private methods, and both the quit item and closing the
 * window end the JVM.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EffiMainGUI extends JFrame {

    /**
     * The object this window delegates all comment data and file work to. It must be set before
     * initComponents runs, because building the list and the toolbar icons calls EM.getDLM and
     * EM.getUserDir.
     */
    private EffiMain EM = null;
    
    public EffiMainGUI(EffiMain e) {
        EM = e;
        // The look and feel is set before any component is created, so the new components pick it
        // up.
        switchToWindowsLookAndFeel();
        initComponents();
        // Sizes the frame from preferred sizes: 500x300 for the text pane and 80 wide for the list
        // pane.
        pack();
        // At this point nothing is selected yet, so initTextField shows the comment stored under
        // "Komplett".
        initTextField();
        // Selecting the first chapter fires jList2ValueChanged, which sets the title and runs
        // updateContent. If the model is empty, JList ignores an index at or beyond its size, so
        // no chapter is selected.
        jList2.setSelectedIndex(0);
    }

    /**
     * Builds the menu bar, split pane and toolbar, and wires each item to a handler that forwards
     * to the shared private methods.
     */
    private void initComponents() {
        jMenuBar1 = new JMenuBar();
        FilejMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jSeparator1 = new JSeparator();
        jMenuItem4 = new JMenuItem();
        EditjMenu2 = new JMenu();
        jMenuItem6 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        jMenu3 = new JMenu();
        jMenuItem5 = new JMenuItem();
        jSplitPane1 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jScrollPane2 = new JScrollPane();
        jList2 = new JList();
        jToolBar1 = new JToolBar();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jButton4 = new JButton();
        
        FilejMenu1.setText("Datei");
        jMenuItem1.setText("Laden");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        FilejMenu1.add(jMenuItem1);
        jMenuItem2.setText("Sichern");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        FilejMenu1.add(jMenuItem2);
        jMenuItem3.setText("Sichern unter");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        FilejMenu1.add(jMenuItem3);
        FilejMenu1.add(jSeparator1);
        jMenuItem4.setText("Verlassen");
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        FilejMenu1.add(jMenuItem4);
        jMenuBar1.add(FilejMenu1);
        EditjMenu2.setText("Bearbeiten");
        jMenuItem6.setText("Eintrag löschen");
        jMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });
        EditjMenu2.add(jMenuItem6);
        jMenuItem7.setText("Alles löschen");
        jMenuItem7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });
        EditjMenu2.add(jMenuItem7);
        jMenuBar1.add(EditjMenu2);
        jMenu3.setText("Hilfe");
        jMenuItem5.setText("Information");
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem5);
        jMenuBar1.add(jMenu3);

        setTitle("Effi Kommentar");
        // Closing the window exits the process instead of just disposing the frame.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jSplitPane1.setDividerSize(5);
        jScrollPane1.setPreferredSize(new Dimension(500, 300));
        jTextArea1.setToolTipText("Geben Sie hier Ihren Kommentar ein");
        jTextArea1.setFont(new Font("Arial", Font.PLAIN, 12));
        jTextArea1.setBackground(new Color(253, 253, 235));
        jScrollPane1.setViewportView(jTextArea1);

        jSplitPane1.setRightComponent(jScrollPane1);
        // Only the 80-pixel width matters here; the frame height comes from the text pane's 300.
        jScrollPane2.setPreferredSize(new Dimension(80, 3));
        jList2.setToolTipText("Wählen Sie das Kapitel aus, das Sie kommentieren möchten.");
        // The list shows EM's own model, so entries EM adds or removes appear in the list without
        // further calls.
        jList2.setModel( EM.getDLM() );
        jList2.setBackground(new Color(253, 253, 235));
        // Single selection guarantees getSelectedValue refers to exactly one chapter.
        jList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList2.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jList2ValueChanged(evt);
            }
        });
        jScrollPane2.setViewportView(jList2);
        jSplitPane1.setLeftComponent(jScrollPane2);
        getContentPane().add(jSplitPane1, BorderLayout.CENTER);

        // Icons are read from files in EM's user directory. ImageIcon does not throw for a missing
        // file; the button just shows no image.
        jButton2.setIcon(new ImageIcon( EM.getUserDir() + File.separator + "laden.gif" ));
        jButton2.setToolTipText("Laden einer Kommentardatei");
        jButton2.setBorder(new EmptyBorder(new Insets(1, 1, 1, 1)));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton2);
        jButton1.setIcon(new ImageIcon( EM.getUserDir() + File.separator + "sichern.gif" ));
        jButton1.setToolTipText("Sichern der aktuellen Kommentare");
        jButton1.setBorder(new EmptyBorder(new Insets(1, 1, 1, 1)));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);
        jButton4.setIcon(new ImageIcon( EM.getUserDir() + File.separator + "loeschen.gif" ));
        jButton4.setToolTipText("Löschen des aktuellen Eintrags");
        jButton4.setBorder(new EmptyBorder(new Insets(1, 1, 1, 1)));
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton4);
        getContentPane().add(jToolBar1, BorderLayout.NORTH);
        setJMenuBar(jMenuBar1);
    }

    private void jMenuItem6ActionPerformed(ActionEvent evt)
    {
        clearCurrentComment();
    }

    private void jMenuItem7ActionPerformed(ActionEvent evt)
    {
        clearAllComments();
    }

    private void jButton4ActionPerformed(ActionEvent evt)
    {
        clearCurrentComment();
    }

    private void jMenuItem1ActionPerformed(ActionEvent evt)
    {
        loadFile();
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt)
    {
        saveFile();
    }

    private void jMenuItem3ActionPerformed(ActionEvent evt)
    {
        saveFileAs();
    }

    private void jMenuItem5ActionPerformed(ActionEvent evt)
    {
        // Places the modal dialog 100 pixels right of and below the frame's corner; a frame at
        // (200,150) puts it at (300,250). setVisible blocks until the dialog is closed.
        Point p = getLocation();
        EffiInfoDialog eid = new EffiInfoDialog(this, true);
        eid.setLocation((int)p.getX()+100, (int)p.getY()+100);
        eid.setVisible(true);
    }

    private void jList2ValueChanged(ListSelectionEvent evt)
    {
        // The list elements are cast to String, so the model must hold strings.
        setTitle( (String)jList2.getSelectedValue() ); //aktuelles Kapitel als Titel
        updateContent();
    }

    private void jButton2ActionPerformed(ActionEvent evt)
    {
        loadFile();
    }

    private void jButton1ActionPerformed(ActionEvent evt)
    {
        saveFile();
    }

    private void jMenuItem4ActionPerformed(ActionEvent evt)
    {
        // Ends the JVM at once; nothing is saved first.
        System.exit(0); //beenden
    }

    final void exitForm(WindowEvent evt) {
        System.exit(0); //beenden
    }

    ////////////////////////////////////////////////////////////////////////////
    //Methoden
    ////////////////////////////////////////////////////////////////////////////
    private String selectFile(boolean open)
    {
        // Returns the chosen file's absolute path, or null when no file was approved. The chooser
        // opens in EM's user directory.
        String result = null;
        JFileChooser fc = new JFileChooser(EM.getUserDir());
        int returnVal = 0;
        if (open)
        {
            returnVal = fc.showOpenDialog(this);
        }
        else
        {
            returnVal = fc.showSaveDialog(this);
        }
        // Cancel and error both fall through to null, which callers treat as "do nothing".
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();
            result = file.getAbsolutePath();
        }
        else
        {
            result = null;
        }
        return result;
    }

    private void switchToWindowsLookAndFeel() {
        try {
            // Requests the Windows look and feel by class name. If that class is unavailable, one
            // of the catches below prints the error and the current look and feel stays.
            String plaf = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
            UIManager.setLookAndFeel(plaf);
            SwingUtilities.updateComponentTreeUI(this);
        }
        catch(UnsupportedLookAndFeelException e) {
            System.err.println(e.toString());
        }
        catch(ClassNotFoundException e) {
            System.err.println(e.toString());
        }
        catch(InstantiationException e) {
            System.err.println(e.toString());
        }
        catch(IllegalAccessException e) {
            System.err.println(e.toString());
        }
    }

    private void saveFileAs()
    {
        // Hands the text area's current content to EM before asking for a file name, so the latest
        // edits are included in the save.
        updateContent();
        String filename = selectFile(false);
        if (filename != null) //Dialog abgebrochen
        {
            EM.saveAs(filename);
        }
    }

    private void saveFile()
    {
        updateContent();
        // Writes through two EM calls, saveXHTML and then save. Neither call takes a file name, so
        // the target comes from EM's own state.
        EM.saveXHTML();
        EM.save();
    }
    
    private void loadFile()
    {
        String filename = selectFile(true);
        if (filename != null)
        {
            // The text area is not passed to EM before loading, so edits not yet handed over are
            // replaced by the refresh below.
            EM.load(filename);
            // Refreshes the text area for the chapter that is still selected, or for "Komplett" if
            // none is selected.
            initTextField();
        }
    }
    
    private void updateContent()
    {
        // Passes the currently selected chapter and the text still showing. The returned string
        // replaces the text area content, so whatever EM returns is what the user sees next.
        String newcont = EM.selectionChanged(jList2.getSelectedValue(), jTextArea1.getText());
        jTextArea1.setText( newcont );
    }
    
    private void clearAllComments()
    {
        // Closing the dialog without choosing returns CLOSED_OPTION (-1), which is handled the
        // same way as No.
        int result = JOptionPane.showConfirmDialog(this, "Möchten Sie alle Einträge löschen?", 
            "Alle Einträge löschen", JOptionPane.YES_NO_OPTION); //YES = 0, NO = 1
        if (result == JOptionPane.YES_OPTION) //Ja
        {
            // Clears EM's data first and then empties the view. The list selection is left as it
            // is.
            EM.clearAllComments();
            jTextArea1.setText("");
        }
    }
        
    private void clearCurrentComment()
    {
        int result = JOptionPane.showConfirmDialog(this, "Möchten Sie den aktuellen Eintrag löschen?", 
            "Eintrag löschen", JOptionPane.YES_NO_OPTION); //YES = 0, NO = 1
        if (result == JOptionPane.YES_OPTION) //Ja
        {
            // Emptying the text before updateContent makes EM receive an empty comment for the
            // selected chapter.
            jTextArea1.setText("");
            updateContent();
        }
    }
    
    private void initTextField()
    {
        // Fallback key used when no chapter is selected, as happens during construction.
        String kapitel = "Komplett";
        if (!jList2.isSelectionEmpty())
        {
            kapitel = (String)jList2.getSelectedValue();
        }
        jTextArea1.setText( EM.getComment(kapitel) );
    }
    
////////////////////////////////////////////////////////////////////////////
//Variablen
////////////////////////////////////////////////////////////////////////////
    private JMenuBar jMenuBar1;
    private JMenu FilejMenu1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JSeparator jSeparator1;
    private JMenuItem jMenuItem4;
    private JMenu EditjMenu2;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JMenu jMenu3;
    private JMenuItem jMenuItem5;
    private JSplitPane jSplitPane1;
    private JScrollPane jScrollPane1;
    /**
     * Holds the editable comment for the chapter selected in jList2.
     */
    private JTextArea jTextArea1;
    private JScrollPane jScrollPane2;
    /**
     * Chapter list backed by EM's model; its selection drives the window title and the text shown
     * in jTextArea1.
     */
    private JList jList2;
    private JToolBar jToolBar1;
    private JButton jButton2;
    private JButton jButton1;
    private JButton jButton4;
}
