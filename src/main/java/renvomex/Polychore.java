/*
 * Applet version of the Poly control panel, with the same lists and fields placed nearer the
 * top-left corner and no handler that ends the program. Construction opens a new Fenetre and
 * applies the colour selection. It then packs the coefficients and builds the figure when the
 * input parses and the coefficients do not sum to zero.
 */
package renvomex;

import java.applet.Applet;
import java.awt.Button;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class Polychore extends Applet implements ActionListener,ItemListener,TextListener {
    Fenetre fn;
    List lDim,sym,coul;
    TextField ca,cb,cc,cd;
    Button action;
    int dim,k,code; 

        //Get a parameter value
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
    }

    boolean isStandalone=false;

        //Initialize the applet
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
        // This uses the same base-128 packing as Poly: with dim 4, ca=1 and cd=1 give
        // 1+2097152=2097153, which bary reads back as (1,0,0,1).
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
	setLayout(null);
    action=new Button("Construction"); add(action); action.setBounds(100,0,100,30);
    action.addActionListener(this); action.setVisible(true);
    lDim=new List(2,false); 
    lDim.add("dim 3"); lDim.add("dim 4");
    lDim.addItemListener(this); add(lDim); lDim.setBounds(0,30,60,50);
    sym=new List(3,false); 
    sym.add("ordre 3"); sym.add("ordre 4"); sym.add("ordre 5");
    sym.addItemListener(this); add(sym); sym.setBounds(190,30,70,70);
    coul=new List(4,true);
    coul.add("noir"); coul.add("bleu"); coul.add("cyan"); coul.add("vert");
    coul.addItemListener(this); add(coul); coul.setBounds(0,100,60,80);
    ca=new TextField("1"); ca.addTextListener(this); add(ca); ca.setBounds(80,30,50,30);
    cb=new TextField("0"); cb.addTextListener(this); add(cb); cb.setBounds(80,70,50,30);
    cc=new TextField("0"); cc.addTextListener(this); add(cc); cc.setBounds(80,110,50,30);
    cd=new TextField("0"); cd.addTextListener(this); add(cd); cd.setBounds(80,150,50,30);
    // dim is 0 when init runs, so the fourth field stays hidden until dim 4 is chosen.
    if (dim<4) cd.setVisible(false);
	}
	
	//Get Applet information
    public String getAppletInfo() {
      return "Information applet";
      }

	//Get parameter info
    public String[][] getParameterInfo() {
      return null;
      }

    public void itemStateChanged(ItemEvent e) {
      // List indices 0 and 1 map to dimensions 3 and 4, and sym indices map to orders 3 to 5.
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
      // dim and k both start at 0, so nothing is built until a dimension and an order have been
      // picked.
      if (dim>2 && k>2) { enroute(); }
      }

	public void textValueChanged (TextEvent e) {
      }
 
  } // fin de la classe principale
