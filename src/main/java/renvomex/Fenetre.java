/*
 * Frame that holds one FamPt. It sizes the canvas to 160*(d-1) pixels square and passes that width
 * to setLarge so the disc grid fits; closing it disposes only this window.
 */
package renvomex;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Fenetre extends Frame {
  FamPt fam;
  
  public Fenetre() {}
  
  public Fenetre(int dd,int kk) {
    fam=new FamPt(dd,kk);
    adapte(dd);
    add(fam);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        e.getWindow().dispose();
        }
      });
  }
    
  public void adapte(int d) {
    setSize(162*(d-1),25+162*(d-1));
    fam.setLarge(160*(d-1));
    fam.setSize(160*(d-1),160*(d-1));
    fam.repaint();
    }
  
  }
