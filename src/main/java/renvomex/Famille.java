/*
 * Builds a set of unit vectors: dim generators from fixed coordinates, then pairwise images by
 * changeDirSelon, keeping those that are new up to sign, until a pass adds nothing.
 */
package renvomex;

public class Famille {
  final int eff=120;
  Vect fam[]=new Vect[eff];
  int depart[]=new int[eff];
  int dim=0,k=3,n=0;
  double c,d,e,f;
  
  public Famille() {}
  
  public Famille(int dd,int kk) {
    dim=dd; k=kk;
    // For k=3, c=0.5, d≈0.707, e≈-0.354 and f≈0.791, which gives fam[2] and fam[3] length 1.
    c=Math.cos(Math.PI/k); d=Math.sqrt(3.0/4-c*c); e=-0.25/d; f=Math.sqrt(3.0/4-e*e);
    }
  
  boolean accepte() {      // teste si le vecteur n'est pas déjà en tête
    int p=0;
    while(p<n && (!fam[n].egal( fam[p]) && !fam[n].oppose(fam[p]))) p++;
    if (p==n) return(true); else return(false); 
  }
  
  public void construction(int di){
    for(int i=0;i<di;i++) fam[i]=new Vect(di);
    fam[0].coor[0]=1.0; fam[1].coor[1]=1.0; fam[2].coor[0]=c;
    for(int i=2;i<di;i++) fam[i].coor[1]=0.5;
    fam[2].coor[2]=d;
    if (di==4) { fam[3].coor[2]=e; fam[3].coor[3]=f; } 
    n=di; boolean ajout=true;
    while(ajout) { ajout=false;
      for(int i=0;i<n;i++) {
        // depart[i] records n after vector i was last combined, so later passes pair it only with
        // vectors added since then.
        for(int j=depart[i];j<n;j++) { 
          fam[n]=fam[i].changeDirSelon(fam[j]);
          if (accepte()) { n++; ajout=true; }
          }
        depart[i]=n;
        } 
      }
    }
  }
