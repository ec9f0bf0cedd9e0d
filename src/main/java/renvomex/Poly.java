/*
 * Standalone control window. Lists choose dimension 3 or 4, order 3 to 5 and the link colours, and
 * text fields give the starting coefficients. Pressing Construction opens a new Fenetre, applies
 * the colour selection and packs the coefficients into one code; when they parse and their sum is
 * not zero, it builds and shows the figure. Closing this window ends the program.
 */
package renvomex;

import java.awt.Button;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Poly extends Frame implements ActionListener,ItemListener,TextListener {
    Fenetre fn;
    List lDim,sym,coul;
    TextField ca,cb,cc,cd;
    Button action;
    /**
     * dim and k stay 0 until the lists are used, and actionPerformed refuses to build until both
     * are chosen.
     */
    int dim,k,code;
    public Poly() {
    	setSize(300,300);
    	setVisible(true);
    	init();
    	}
    
    public void init() {
	try { 
    	jbInit(); 
   	} catch (Exception e) {
    	e.printStackTrace();
    	}
      }

    void enroute() {
      fn=new Fenetre(dim,k);
      colorise();
      boolean ok=false;
      try {
        int cha,chb,chc,chd=0;
        cha=Integer.parseInt(ca.getText());
        chb=Integer.parseInt(cb.getText());
        chc=Integer.parseInt(cc.getText());
        // The coefficients are packed as base-128 digits for FamPt.bary: ca=1, cb=2 and cc=0 give
        // 1+256=257. A value of 128 or more carries into the next coefficient.
        code=cha+128*chb+16384*chc;
        if (dim==4) { chd=Integer.parseInt(cd.getText());
          code+=2097152*chd; 
          }
        ok=(cha+chb+chc+chd!=0);
        } catch(Exception e) { ca.setText("100"); cb.setText("0"); cc.setText("0"); cd.setText("0"); }
      if (ok) {
        fn.fam.choix=code;
        fn.fam.construction();
        fn.setLocation(250,10);
        fn.setVisible(true);
        }
      }
    
    private void jbInit() throws Exception {
	addWindowListener(
    	new WindowAdapter() { public void windowClosing (WindowEvent e) { 
          System.exit(0); } });
	setLayout(null);
    action=new Button("Construction"); add(action); action.setBounds(110,30,100,30);
    action.addActionListener(this); action.setVisible(true);
    lDim=new List(2,false); 
    lDim.add("dim 3"); lDim.add("dim 4");
    lDim.addItemListener(this); add(lDim); lDim.setBounds(20,70,60,50);
    sym=new List(3,false); 
    sym.add("ordre 3"); sym.add("ordre 4"); sym.add("ordre 5");
    sym.addItemListener(this); add(sym); sym.setBounds(210,70,70,70);
    coul=new List(4,true);
    coul.add("noir"); coul.add("bleu"); coul.add("cyan"); coul.add("vert");
    coul.addItemListener(this); add(coul); coul.setBounds(20,140,60,80);
    ca=new TextField("1"); ca.addTextListener(this); add(ca); ca.setBounds(100,70,50,30);
    cb=new TextField("0"); cb.addTextListener(this); add(cb); cb.setBounds(100,110,50,30);
    cc=new TextField("0"); cc.addTextListener(this); add(cc); cc.setBounds(100,150,50,30);
    cd=new TextField("0"); cd.addTextListener(this); add(cd); cd.setBounds(100,190,50,30);
    // dim is still 0 here, so the fourth field starts hidden until dim 4 is picked.
    if (dim<4) cd.setVisible(false);
	}
	
    public void itemStateChanged(ItemEvent e) {
      if (e.getSource()==lDim) { dim=3+lDim.getSelectedIndex(); cd.setVisible(dim==4); }
      else if (e.getSource()==sym) { k=3+sym.getSelectedIndex(); } 
      else if (e.getSource()==coul) { colorise(); }
      }

    void colorise() {
      if (fn!=null) {
        for(int i=0;i<4;i++)
          if (coul.isIndexSelected(i)) { fn.fam.setCoul(i); } else fn.fam.efface(i);  
        fn.fam.repaint();
        }  
      }
      
	public void actionPerformed (ActionEvent e) {
      if (dim>2 && k>2) { enroute(); }
      }

	public void textValueChanged (TextEvent e) {
      }

	public static void main(String[] args) {
      new Poly();
      }
 
  } // fin de la classe principale
