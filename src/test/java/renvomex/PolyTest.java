/*
 * Drives Poly the way a user would: it picks list entries, fills the coefficient fields and fires
 * the Construction button, then inspects the FamPt held in p.fn.fam. That object exposes the point
 * count na, the strings sv and sco, and the pair classes in lien. JUnit builds a fresh PolyTest,
 * and so a fresh Poly, for each test. Every window is disposed afterwards, so visible-window
 * counts start from zero.
 */
package renvomex;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.List;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Test;

/** Chaque travail de Poly, mené comme un utilisateur : listes, champs, bouton Construction. */
public class PolyTest {
  Poly p=new Poly();

  @After public void ferme() {
    // Disposing every open window keeps a Grande or result frame left by one test from being
    // counted by grandes() in the next.
    for(Window w : Window.getWindows()) w.dispose();
    }

  static void choisir(List l,int i,boolean oui) {
    if (oui) l.select(i); else l.deselect(i);
    // AWT List.select and deselect fire no ItemEvent on their own, so the event a click would
    // produce is dispatched by hand to reach the listener.
    l.dispatchEvent(new ItemEvent(l,ItemEvent.ITEM_STATE_CHANGED,i,oui ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

  // d ou k à 0 : la liste n'est pas choisie
  static void construire(List lDim,List sym,TextField champs[],Button action,int d,int k,String... coef) {
    // The lists start at 3, so item index is value minus 3: dimension 3 selects item 0 and order 5
    // selects item 2.
    if (d>0) choisir(lDim,d-3,true);
    if (k>0) choisir(sym,k-3,true);
    // Fields beyond coef.length keep their current text.
    for(int i=0;i<coef.length;i++) champs[i].setText(coef[i]);
    action.dispatchEvent(new ActionEvent(action,ActionEvent.ACTION_PERFORMED,action.getLabel()));
    }

  void construire(int d,int k,String... coef) {
    construire(p.lDim,p.sym,new TextField[] {p.ca,p.cb,p.cc,p.cd},p.action,d,k,coef);
    }

  /**
   * Counts unordered pairs i<j whose lien entry equals classe; the cube test expects 12 for class
   * 0.
   */
  static int paires(FamPt f,int classe) {
    int n=0;
    for(int i=0;i<f.na;i++)
      for(int j=i+1;j<f.na;j++) if (f.lien[i][j]==classe) n++;
    return(n);
    }

  static void souris(FamPt f,int id,int x,int y) {
    // A left-button event with click count 1 at (x,y), sent straight to the panel's own listeners.
    f.dispatchEvent(new MouseEvent(f,id,0,0,x,y,1,false,MouseEvent.BUTTON1));
    }

  int noirs() {
    // Paints the current family on a white 320×320 image and counts pixels that are pure black
    // once the alpha byte is masked off.
    BufferedImage im=new BufferedImage(320,320,BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics g=im.getGraphics();
    g.setColor(Color.white); g.fillRect(0,0,320,320);
    p.fn.fam.paint(g);
    int n=0;
    for(int x=0;x<320;x++)
      for(int y=0;y<320;y++) if ((im.getRGB(x,y)&0xffffff)==0) n++;
    return(n);
    }

  @Test public void cube() {
    construire(3,4,"1","0","0");
    FamPt f=p.fn.fam;
    assertTrue(p.fn.isVisible());
    assertEquals(8,f.na);
    assertEquals("9 vect.",f.sv);
    assertEquals("(1,0,0)",f.sco);
    assertEquals(12,paires(f,0));
    }

  @Test public void polychores() {
    // Dimension 4, order 5, coefficients (0,0,0,1): 120 points, 60 mirrors, 720 class-0 pairs; all
    // four coefficients at 1 instead leaves sco at "échec" and records an error.
    construire(4,5,"0","0","0","1");
    assertEquals(120,p.fn.fam.na);
    assertEquals(60,p.fn.fam.fa.n);
    assertEquals(720,paires(p.fn.fam,0));
    construire(4,5,"1","1","1","1");
    assertEquals("échec",p.fn.fam.sco);
    assertFalse(p.fn.fam.err.isEmpty());
    }

  @Test public void erreursDeSaisie() {
    // "un" is not a number: the fields come back as 100, 0, 0, 0 and no window opens; all-zero
    // coefficients open none either.
    construire(3,4,"un","2","3");
    assertEquals("100 0 0 0",p.ca.getText()+" "+p.cb.getText()+" "+p.cc.getText()+" "+p.cd.getText());
    assertFalse(p.fn.isVisible());
    construire(3,4,"0","0","0");
    assertFalse(p.fn.isVisible());
    Poly q=new Poly();
    // Only the dimension list is chosen here (order 0), so pressing the button leaves q.fn null.
    construire(q.lDim,q.sym,new TextField[] {q.ca},q.action,3,0,"1");
    assertNull(q.fn);
    }

  @Test public void couleurs() {
    choisir(p.coul,0,true);
    construire(3,4,"1","0","0");
    int avec=noirs();
    choisir(p.coul,0,false);
    int sans=noirs();
    // With the colour entry selected the drawing must hold over five times as many black pixels as
    // without, and under 100 without.
    assertTrue(avec+" / "+sans,sans<100 && avec>5*sans);
    }

  @Test public void rotation() {
    construire(3,4,"1","0","0");
    FamPt f=p.fn.fam;
    Vect avant[]=new Vect[f.na];
    for(int i=0;i<f.na;i++) avant[i]=f.m[i].copie();
    // The assertions hold for the three drags together: unit norms, coordinate 2 and pairwise
    // distances unchanged, and coordinate 0 moved, which is a rotation in the plane of coordinates
    // 0 and 1.
    souris(f,MouseEvent.MOUSE_DRAGGED,-300,f.ry+20);        // à gauche de la grille
    souris(f,MouseEvent.MOUSE_DRAGGED,f.ry+40,700);         // sous la grille
    souris(f,MouseEvent.MOUSE_DRAGGED,f.ry+40,f.ry+20);     // disque (0,0) : coordonnées 0 et 1
    boolean tourne=false;
    for(int i=0;i<f.na;i++) {
      assertEquals(1.0,f.m[i].normecar(),1e-9);
      assertEquals(avant[i].coor[2],f.m[i].coor[2],0.0);
      tourne|=Math.abs(avant[i].coor[0]-f.m[i].coor[0])>1e-3;
      for(int j=0;j<i;j++) assertEquals(avant[i].discar(avant[j]),f.m[i].discar(f.m[j]),1e-9);
      }
    assertTrue(tourne);
    }

  static int grandes() {
    int n=0;
    for(Window w : Window.getWindows()) if (w instanceof Grande && w.isVisible()) n++;
    return(n);
    }

  @Test public void vueAgrandie() {
    construire(3,4,"1","0","0");
    FamPt f=p.fn.fam;
    // A click one cell in, at coinH(1)+ry, coinV(1)+ry, opens one Grande for the pair (1,1).
    souris(f,MouseEvent.MOUSE_CLICKED,f.coinH(1)+f.ry,f.coinV(1)+f.ry);
    assertEquals(1,grandes());
    Grande gr=null;
    for(Window w : Window.getWindows()) if (w instanceof Grande && w.isVisible()) gr=(Grande) w;
    assertEquals("1 1",gr.aa+" "+gr.bb);
    BufferedImage im=new BufferedImage(440,480,BufferedImage.TYPE_INT_RGB);
    gr.paint(im.getGraphics());
    assertEquals(0xffffff,im.getRGB(5,470)&0xffffff);     // fond blanc jusqu'en bas
    // A click below the grid must not open a second Grande.
    souris(f,MouseEvent.MOUSE_CLICKED,100,330);            // sous la grille
    assertEquals(1,grandes());
    }

  @Test public void listes() {
    construire(3,4,"1","0","0");
    PrintStream sortie=System.out;
    ByteArrayOutputStream o=new ByteArrayOutputStream();
    // Output goes to a buffer so printed lines can be counted: 8 from affichep, one per cube
    // point, and 9 from affichev, matching sv "9 vect.". The finally block restores System.out
    // even when an assertion fails.
    System.setOut(new PrintStream(o));
    try {
      p.fn.fam.affichep();
      int points=o.toString().split("\n").length;
      o.reset();
      p.fn.fam.affichev();
      assertEquals(8,points);
      assertEquals(9,o.toString().split("\n").length);
      } finally { System.setOut(sortie); }
    }
  }
