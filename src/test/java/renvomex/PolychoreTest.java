/*
 * Runs Polychore as an applet host would: it is added to a Frame, init is called, and it builds a
 * shape through PolyTest's event helpers. It also checks parameter lookup through a stub and, when
 * standalone, through system properties.
 */
package renvomex;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.net.URL;
import org.junit.After;
import org.junit.Test;

/** L'applet menée comme un hôte la mène. */
public class PolychoreTest {
  @After public void ferme() {
    for(Window w : Window.getWindows()) w.dispose();
    }

  @Test public void octaedre() {
    Frame hote=new Frame();
    Polychore pc=new Polychore();
    hote.add(pc);
    pc.init();
    hote.setSize(300,240);
    hote.setVisible(true);
    // Dimension 3, order 3, coefficients (0,0,1) give 6 points and 12 class-0 pairs; only three
    // fields are passed, so the fourth is left untouched.
    PolyTest.construire(pc.lDim,pc.sym,new TextField[] {pc.ca,pc.cb,pc.cc},pc.action,3,3,"0","0","1");
    assertTrue(pc.fn.isVisible());
    assertEquals(6,pc.fn.fam.na);
    assertEquals(12,PolyTest.paires(pc.fn.fam,0));
    }

  @Test public void parametres() {
    Polychore pc=new Polychore();
    pc.setStub(new AppletStub() {
      public boolean isActive() { return(true); }
      public URL getDocumentBase() { return(null); }
      public URL getCodeBase() { return(null); }
      // The stub answers only "couleur"; any other name yields null, so the two-argument
      // getParameter falls back to its default "noir".
      public String getParameter(String nom) { return(nom.equals("couleur") ? "bleu" : null); }
      public AppletContext getAppletContext() { return(null); }
      public void appletResize(int l,int h) {}
      });
    assertEquals("bleu",pc.getParameter("couleur","noir"));
    assertEquals("noir",pc.getParameter("forme","noir"));
    // Once standalone, the value comes from the system property, "cyan", rather than from the
    // stub's "bleu".
    pc.isStandalone=true;
    System.setProperty("couleur","cyan");
    assertEquals("cyan",pc.getParameter("couleur","noir"));
    }
  }
