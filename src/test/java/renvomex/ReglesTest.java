/*
 * Checks the rules beneath the constructions: mirror counts per dimension and order, how
 * coefficients are packed into choix, and reflection, orthogonal-intersection and tolerance
 * behaviour of Vect.
 */
package renvomex;

import static org.junit.Assert.*;

import org.junit.Test;

/** Les règles sous les travaux : miroirs, coefficients, réflexions. */
public class ReglesTest {
  @Test public void nombreDeMiroirs() {
    // Expected mirror counts: rows are dimensions 3 and 4, columns are orders 3 to 5.
    int attendu[][]={{6,9,15},{10,16,60}};
    for(int d=3;d<=4;d++)
      for(int k=3;k<=5;k++) {
        Famille fa=new Famille(d,k);
        fa.construction(d);
        assertEquals("dim "+d+" ordre "+k,attendu[d-3][k-3],fa.n);
        }
    }

  @Test public void coefficients() {
    FamPt f=new FamPt(3,4);
    // choix packs one coefficient per base-128 digit: 1 + 2·128 + 3·16384 = 49409 reads back as
    // (1,2,3); 2097152 = 128³ holds the fourth.
    f.choix=1+2*128+3*16384;
    f.construction();
    assertEquals("(1,2,3)",f.sco);
    f=new FamPt(4,3);
    f.choix=1+2*128+3*16384+4*2097152;
    f.construction();
    assertEquals("(1,2,3,4)",f.sco);
    }

  @Test public void reflexion() {
    Vect v=new Vect(0.0,0.0,1.0),p=new Vect(1.0,2.0,3.0);
    // Reflecting across the plane normal to the z axis negates only the third coordinate;
    // reflecting the normal itself yields its opposite.
    assertTrue(p.changeDirSelon(v).egal(new Vect(1.0,2.0,-3.0)));
    assertTrue(v.changeDirSelon(v).oppose(v));
    }

  @Test public void interOrtho() {
    Vect a=new Vect(1.0,2.0,0.5,-1.0),b=new Vect(0.0,1.0,3.0,2.0),c=new Vect(2.0,-1.0,1.0,0.0);
    // The result must be a unit vector orthogonal to all three 4-D inputs.
    Vect r=Vect.interOrtho(a,b,c);
    assertEquals(1.0,r.normecar(),1e-12);
    assertEquals(0.0,r.scal(a),1e-12);
    assertEquals(0.0,r.scal(b),1e-12);
    assertEquals(0.0,r.scal(c),1e-12);
    }

  @Test public void tolerance() {
    Vect u=new Vect(1.0,2.0,3.0);
    // A 5e-9 difference still counts as equal or opposite, while 2e-8 does not; a vector is not
    // opposite to itself.
    assertTrue(u.egal(new Vect(1.0+5e-9,2.0,3.0)));
    assertFalse(u.egal(new Vect(1.0+2e-8,2.0,3.0)));
    assertTrue(u.oppose(new Vect(-1.0,-2.0,-3.0+5e-9)));
    assertFalse(u.oppose(u));
    }
  }
