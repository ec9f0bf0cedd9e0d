/*
 * Enlarged window for one panel of a FamPt. It redraws that canvas's points and links with a fixed
 * 200-pixel radius, reading f's m, lien and colour flags each time it paints.
 */
package renvomex;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Grande extends Frame {
  FamPt f;
  int aa,bb,ry=200;
  
  public Grande() {}
  
  public Grande(FamPt famPt,int a,int b) {
    f=famPt; aa=a; bb=b;
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        e.getWindow().dispose();
        }
      });
    setSize(440,480);
    }
    
  public void paint(Graphics g) {
    g.setColor(Color.white);
    g.fillRect(0,0,getWidth(),getHeight());
    g.setColor(Color.red);
    g.drawOval(20,40,2*ry,2*ry);
    g.setColor(Color.black);
    affiche(g);
    }

  /**
   * aa is the column coordinate and bb the row, so the vertical axis uses coordinate bb+1 as in
   * FamPt.affiche; the offsets 20 and 40 match the oval drawn in paint.
   */
  public void affiche(Graphics g) {
    int a,b,c,d,l;
    for(int r=0;r<f.na;r++) {
      a=ry+(int) (ry*f.m[r].coor[aa])+20;
      b=ry+(int) (ry*f.m[r].coor[bb+1])+40;
      for(int s=r+1;s<f.na;s++) {
        c=ry+(int) (ry*f.m[s].coor[aa])+20;
        d=ry+(int) (ry*f.m[s].coor[bb+1])+40;
        l=f.lien[r][s];
        switch(l) {
          case 0 : if (f.noir) { g.setColor(Color.black); g.drawLine(a,b,c,d); }; break;
          case 1 : if (f.bleu) { g.setColor(Color.blue); g.drawLine(a,b,c,d); }; break;
          case 2 : if (f.cyan) { g.setColor(Color.cyan); g.drawLine(a,b,c,d); }; break;
          case 3 : if (f.vert) { g.setColor(Color.green); g.drawLine(a,b,c,d); };
          }
        }
      }
    }
  }
