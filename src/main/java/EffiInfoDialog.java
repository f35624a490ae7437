/*
 * Shows a small "about" window: a read-only text area of program information in a scroll pane,
 * with an OK button beneath it. Pressing OK and closing the window both hide and dispose the
 * dialog. main opens the dialog on its own, modal, with a fresh frame as parent.
 */
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class EffiInfoDialog extends JDialog {
  private JScrollPane jScrollPane1;
  private JTextArea jTextArea1;
  private JPanel jPanel1;
  private JButton jButton1;
  //----------------------------------------------------------------------------
  public EffiInfoDialog(Frame parent, boolean modal) {
    // pack runs after initComponents so the dialog is sized to the components just added.
    super(parent, modal);
    initComponents();
    pack();
  }
  //----------------------------------------------------------------------------
  private void initComponents() {
    jScrollPane1 = new JScrollPane();
    jTextArea1 = new JTextArea();
    jPanel1 = new JPanel();
    jButton1 = new JButton();
    setTitle("Über den KommentarEditor");
    // Handles the window's close box the same way as the OK button.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });
    jTextArea1.setEditable(false);
    jTextArea1.setText("Kommentareditor Version 1.1\nStand: 12.2003\nProgrammierung: Max Mustermann, Beispiel-Hochschule\nLizenzbedingungen: GPL\n");
    // The text area sits in a scroll pane in the centre so longer text can be scrolled, while the
    // button panel takes the bottom edge.
    jScrollPane1.setViewportView(jTextArea1);
    getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    jPanel1.setLayout(new BorderLayout());
    jButton1.setText("OK");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton1, BorderLayout.CENTER);
    getContentPane().add(jPanel1, BorderLayout.SOUTH);
  }
  //----------------------------------------------------------------------------
  private void jButton1ActionPerformed(ActionEvent evt) {
    // Hiding and then disposing releases the window's native resources; for a modal dialog the
    // blocking show call returns at this point.
    setVisible(false);
    dispose();
  }
  //----------------------------------------------------------------------------
  final void closeDialog(WindowEvent evt) {
    setVisible(false);
    dispose();
  }
  //----------------------------------------------------------------------------
  public static void main(String args[]) {
    // A JFrame that is never made visible serves as the parent, so the dialog can be tried without
    // the rest of the program.
    new EffiInfoDialog(new JFrame(), true).show();
  }
  //----------------------------------------------------------------------------
} // of class EffiInfoDialog
