/*
 * Builds the orbit of one starting unit vector under the vectors of a Famille, draws it on an AWT
 * canvas, and lets the user turn it by dragging. construction picks the 3- or 4-dimensional path,
 * which seeds m[0] from bary, closes the orbit by applying each generator fam[j] to every point
 * found so far, and classes each pair of points in lien through distance0. affiche draws every
 * pair of coordinates in a lower-triangular grid of discs and colours each link by its lien class
 * when that class's flag is on. Dragging rewrites m in place and repaints.
 */
package renvomex;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class FamPt extends Canvas implements MouseMotionListener, MouseListener {     // toile pour le dessin et la manipulation des points
  /**
   * lien[i][j] is the index into dist that matches the pair's discar value, dim+1 when none
   * matches, and -1 on the diagonal.
   */
  byte lien[][];
  double dist[];
  Vect pa,pb,pc,pd,pm,m[];
  Famille fa;
  /**
   * ry is the disc radius in pixels and ec the gap between discs; eff is the capacity of m and of
   * each side of lien.
   */
  int eff=121,ry=100,ec=2,large;
  /**
   * st, sv and sco are the status lines that ovale draws; sco becomes "échec" when construction4
   * fails.
   */
  String st="",sv="",sco="",err="";
  int dim=0,k=3,na=0,n,nbd=0;
  int choix=0;
  double c,d,e,f,eps=1.0e-10;
  /**
   * There is one flag per link class 0 to 3; setCoul and efface switch them, and affiche draws
   * only classes whose flag is set.
   */
  boolean noir=true,bleu=true,cyan=true,vert=true;
  
  public FamPt() {}
  
  public FamPt(int dd,int kk) {
    fa=new Famille(dd,kk);
    dim=dd; k=kk;
    c=fa.c; d=fa.d; e=fa.e; f=fa.f;
    addMouseMotionListener(this);
    addMouseListener(this);
  }
  
  public void setCoul(int r) {
  switch(r) {
    case 0 : noir=true; break;
    case 1 : bleu=true; break;
    case 2 : cyan=true; break;
    case 3 : vert=true;
    }
  }
  
  public void efface(int r) {
  switch(r) {
    case 0 : noir=false; break;
    case 1 : bleu=false; break;
    case 2 : cyan=false; break;
    case 3 : vert=false;
    }
  }
  
  public void construction() {
    if (dim==3) construction3();
    else if (dim==4) construction4();
    sv=fa.n+" vect.";
  }
  
  /**
   * Only the candidate in slot na is compared, so a rejected duplicate stays in that slot and the
   * next candidate overwrites it.
   */
  boolean accepta() {      // teste si le point n'est pas déjà en tête
    int p=0;
    while(p<na && !m[na].egal(m[p])) p++;
    if (p==na) return(true); else return(false); 
  }
  
  public void construction3() {
    eff=150;
    m=new Vect[eff];
    dist=new double[eff];
    pa=new Vect(d,0.0,-c); pa.norme();
    pb=new Vect(0.0,-d,0.5); pb.norme();
    pc=new Vect(0.0,0.0,1.0); pc.norme();
    m[0]=bary(choix);
    fa.construction(3);
    na=1; err="";
    // na grows inside the loop, so new points are processed in turn until no generator yields a
    // new one, which gives the closed orbit of m[0] within eff slots.
    for(int i=0;i<na;i++)
      for(int j=0;j<3;j++) { m[na]=m[i].changeDirSelon(fa.fam[j]);
        if (accepta()) na++;
        }
    distance0();
  }
    
  public void construction4() {
    // With k=5 the orbit may need up to 7201 slots; other orders get 385.
    if (k==5) eff=7201; else eff=385;
    m=new Vect[eff];
    dist=new double[10];
    fa.construction(4);
    cellule4();
    // cellule4 must run before bary, because bary combines pa to pd.
    m[0]=bary(choix);
    na=1;
    for(int i=0;i<na;i++)
      for(int j=0;j<4;j++) {
        try {
            m[na]=m[i].changeDirSelon(fa.fam[j]);
            } catch(Exception e) { err=e.getMessage(); sco="échec"; break; }
        if (accepta()) na++;
        }
    distance0();
  }
  
  /**
   * dist[k] becomes the smallest value of 4*(m[0]·fam[i])² over the dim generators that is above
   * 0.001 and exceeds dist[k-1] by more than eps, so the entries rise strictly; it stays 5.0 when
   * no such value exists.
   */
  public void distance0() {
    for(int k=0;k<=dim;k++) {
      dist[k]=5.0;
      for(int i=0;i<dim;i++) {
        double ec=m[0].scal(fa.fam[i]); ec=4*ec*ec;
        if (ec<dist[k] && ec>.001 && (k==0 || (k>0 && ec>dist[k-1]+eps)))
          dist[k]=ec;
        }
      }
    lien=new byte[eff][eff];
    for(int i=0;i<na;i++) {
      lien[i][i]=-1;
      for(int j=i+1;j<na;j++) {
        int k=0;
        while(k<=dim && Math.abs(m[i].discar(m[j])-dist[k])>eps) k++;
        lien[i][j]=(byte) k; lien[j][i]=(byte) k;
        }
      }
    }
  
  void cellule4() {
    pa=Vect.interOrtho(fa.fam[1],fa.fam[2],fa.fam[3]);
    pb=Vect.interOrtho(fa.fam[0],fa.fam[2],fa.fam[3]);
    pc=Vect.interOrtho(fa.fam[0],fa.fam[1],fa.fam[3]);
    pd=Vect.interOrtho(fa.fam[0],fa.fam[1],fa.fam[2]);
  }
    
  /**
   * Reads code as base-128 digits, lowest first, one coefficient per dimension. For example, 257 =
   * 1 + 2*128 gives (1,2,0) in dimension 3, and the point is the normalised sum 1*pa + 2*pb.
   */
  Vect bary(int code) {
    int coef[]=new int[dim];
    for(int k=0;k<dim;k++) {
      coef[k]=code%128; code/=128;
      }
    sco="("+coef[0]+","+coef[1]+","+coef[2];
    if (dim==4) sco+=","+coef[3];
    sco+=")";
    double coo[]=new double[dim];
    for(int k=0;k<dim;k++) {
      coo[k]=coef[0]*pa.coor[k]+coef[1]*pb.coor[k]+coef[2]*pc.coor[k];
      if (dim==4) coo[k]+=coef[3]*pd.coor[k];
      }
    Vect r=new Vect(coo);
    r.norme();
    return(r);
    }
    
  public void affichep() {
    for(int i=0;i<na;i++) System.out.print(m[i]);
    }
    
  public void affichev() {
    for(int i=0;i<fa.n;i++) System.out.print(fa.fam[i]);
    }
    
  public void setLarge(int l) {
    large=l; 
    // For the 3-dimensional window large is 320, so ry=(320-3*2)/(2*2)=78, and the discs start at
    // pixels 2 and 160.
    ry=(large-dim*ec)/(2*(dim-1));
    }
    
  int coinH(int j) {
    return(ec+j*(ec+2*ry));
    }
    
  int coinV(int i) {
    return(ec+i*(ec+2*ry));
    }

  public void ovale(Graphics g) {
    g.setColor(Color.red);
    // Row i holds i+1 discs, and disc (i,j) plots coordinate j across and coordinate i+1 down, so
    // each pair of coordinates appears once.
    for(int i=0;i<dim-1;i++)
      for(int j=0;j<i+1;j++) g.drawOval(coinH(j),coinV(i),2*ry,2*ry);
    st=na+" points ; dim :"+dim;
    g.drawString(sv,160,60);
    g.drawString(st,160,30);
    g.drawString(sco,160,90);
    }

  public void paint(Graphics g) {
    g.setColor(Color.white);
    affiche(g);
    }

  public void affiche(Graphics g) {
    ovale(g);
    int a,b,c,d,l;
    g.setColor(Color.black);
    for(int i=0;i<dim-1;i++)
      for(int j=0;j<i+1;j++) {               // pour chaque paire de coordonnées ..
        for(int r=0;r<na;r++) {              // .. tracer chaque point     
          // A coordinate in [-1,1] maps onto its disc, whose centre is ry pixels from the disc's
          // corner.
          a=ry+coinH(j)+(int) (ry*m[r].coor[j]);
          b=ry+coinV(i)+(int) (ry*m[r].coor[i+1]);
          g.fillRect(a,b,2,2);
          for(int s=r+1;s<na;s++) {
            c=ry+coinH(j)+(int) (ry*m[s].coor[j]);
            d=ry+coinV(i)+(int) (ry*m[s].coor[i+1]);
            l=lien[r][s];
            // Classes -1 and above 3 match no case and draw nothing.
            switch(l) {
              case 0 : if (noir) { g.setColor(Color.black); g.drawLine(a,b,c,d); }; break;
              case 1 : if (bleu) { g.setColor(Color.blue); g.drawLine(a,b,c,d); }; break;
              case 2 : if (cyan) { g.setColor(Color.cyan); g.drawLine(a,b,c,d); }; break;
              case 3 : if (vert) { g.setColor(Color.green); g.drawLine(a,b,c,d); };
              }
            }
          }
        }
      }
      
    /**
     * With ry=78 and ec=2, xm=200 gives (200-2)/158=1, the second column.
     */
    int indice(int xm) {                   // trouve la rangée commandée par la souris
      return((xm-ec)/(ec+2*ry));
      }
      
    /**
     * With the same numbers, (200-78-160)/78 is about -0.49 disc units.
     */
    double abscisse(int xm) {              // donne l'abscisse du point sous la souris
      return((xm-ry-coinH(indice(xm)))/(double)ry);
      }
    
    public void rotation(int xm, int ym) {
      // Row index i plots coordinate i+1, so b gets +1. The test keeps the drag inside the lower
      // triangle of drawn discs, even when the mouse leaves the grid.
      int a=indice(xm),b=indice(ym)+1;
      int rg=0;
      if (0<=a && a<b && b<dim) { 
        // The point nearest the mouse in this panel is found by the sum of absolute differences;
        // if none scores under 4.0, rg stays 0.
        double min=4.0,xx=abscisse(xm),yy=abscisse(ym);
        for(int i=0;i<na;i++) {
          double mi=Math.abs(m[i].coor[a]-xx)+Math.abs(m[i].coor[b]-yy);
          if (mi<min) { min=mi; rg=i; } 
          } // rg est le rang des points le plus près 
        double xa=m[rg].coor[a],ya=m[rg].coor[b];
        double scal=xx*xa+yy*ya;
        double det=xa*yy-ya*xx;
        double ma=Math.sqrt(xa*xa+ya*ya);
        double mx=Math.sqrt(xx*xx+yy*yy);
        // cos and sin belong to the angle from the chosen point's projection to the mouse, so
        // every point turns in the (a,b) plane until that point lines up with the mouse direction.
        // Nothing moves when either vector is near zero or the mouse is outside the unit disc.
        if (ma*mx>eps && mx<1.0) {
          double cos=scal/(ma*mx), sin=det/(ma*mx);
          for(int i=0;i<na;i++) {
            xa=m[i].coor[a]; ya=m[i].coor[b];
            m[i].coor[a]=xa*cos-ya*sin;
            m[i].coor[b]=xa*sin+ya*cos;
            }
          }
        }
      }
    
    public void mouseDragged(MouseEvent e) {
      // Each drag event rotates from the current positions, so the figure follows the mouse step
      // by step.
      rotation(e.getX(),e.getY());
      repaint();
      }
  
    public void mouseMoved(MouseEvent e) {
      }
  
    public void mouseClicked(MouseEvent e) {
      int a=indice(e.getX()),b=indice(e.getY());
      // Opens an enlarged view of the panel under the click. Column a is compared against row b,
      // and b stays within the drawn rows 0..dim-2.
      if (a<=b && b<=dim-2) {
        Grande gr=new Grande(this,a,b);
        gr.setVisible(true);
        }
      }
  
    public void mousePressed(MouseEvent e) {
      }
  
    public void mouseReleased(MouseEvent e) {
      }
  
    public void mouseEntered(MouseEvent e) {
      }
  
    public void mouseExited(MouseEvent e) {
      }
  
  }  // fin de la classe FamPt
