/*
 * Models real vectors with in-place arithmetic (plus, fois, norme), dot products, comparisons
 * within a tolerance, and a 4D normal built from 3x3 determinants. Every loop runs to the static
 * dim, not to each array's length. The 3- and 4-argument, array and two-point constructors
 * overwrite dim, so vectors used together must share the dimension of the most recently built one.
 * zero, copie and clone go through the array constructor and reset dim to their own length.
 */
package renvomex;

public class Vect{
  /**
   * Vect(int d) sizes this array but leaves dim unchanged.
   */
  double[] coor;
  // dimension shared by all vectors, set by the last constructor that fixes it
  static int dim=0;

  public Vect(){

  }
  public Vect(int d){
    coor=new double[d];
  }

  public Vect(double x, double y, double z){
    coor=new double[3];
    dim=3;
    coor[0]=x;
    coor[1]=y;
    coor[2]=z; 
  }
  

  public Vect(double x, double y, double z, double t){
    coor=new double[4];
    dim=4;
    coor[0]=x;
    coor[1]=y;
    coor[2]=z;
    coor[3]=t;
  }

  public Vect(double[] c){
    dim=c.length;
    coor=new double[dim];
    for (int i=0 ; i<dim ;i++){
      coor[i]=c[i];
    }
  }

  public Vect(Vect a, Vect b){
    // Result is b minus a, the vector from point a to point b; a=(1,1,1), b=(3,1,0) gives
    // (2,0,-1).
    dim=Math.max(a.coor.length, b.coor.length);
    coor=new double[dim];
    for (int i=0; i<dim; i++){
      coor[i]=b.coor[i]-a.coor[i];
    }
  }
  /**
   * Euclidean length; (3,4,0) gives 5.
   */
  public double getRho(){
    double s=0;
    for(int i=0; i<dim; i++){
      s+=coor[i]*coor[i];
    }
    return Math.sqrt(s);
  }

  public static Vect zero(){
    // Length comes from the current static dim, so the zero vector matches the last dimension set.
    double[] re=new double[dim];
    return new Vect(re);
  }

  public void plus(Vect v){
    for (int i=0; i<dim; i++){
      coor[i]+=v.coor[i];
    }
  }
  /**
   * Divides in place by the length; a zero vector yields NaN coordinates since 0/0 is NaN.
   */
  public void norme(){
    double r=getRho();
    for (int i=0; i<dim; i++){
      coor[i]/=r;
    }
}

  public void fois(double k){
    for (int i=0; i<dim; i++){
      coor[i]*=k;
    }
  }
  public Object clone(){
    return new Vect(coor);
  }
  public Vect copie(){
    return new Vect(coor);
  }

  double scal(Vect v){
    double s=0;
    for (int i=0; i<dim; i++){ 
      s+=coor[i]*v.coor[i];
    }
    return s;
  } 

  double normecar(){
    return scal(this);
  } 
  /**
   * Squared distance from p to this, through the vector p to this.
   */
  double discar(Vect p){
    return new Vect(p, this).normecar();
  }

  public boolean egal(Vect v){
    int i;
    // Stops at the first coordinate differing by 1E-8 or more, so i reaches dim only when every
    // coordinate matched.
    for (i=0; i<dim; i++){ 
      if (!(Math.abs(coor[i]-v.coor[i])<1E-8)){
	break;
      }
    }
    if (i==dim){
      return true;
    }
    return false;
  }

  public boolean oppose(Vect v){
   // Negates a copy, so v itself is left unchanged.
   Vect v0= v.copie();
    v0.fois(-1);
    return egal(v0);
  }

  // returns this - 2(this.v)v, the reflection of this through the hyperplane orthogonal to v
  public Vect changeDirSelon(Vect v){
    Vect v0 = v.copie();
    v0.fois(-2*scal(v));
    v0.plus(this);
    return v0;
  }

  /**
   * 3x3 determinant of rows a, b, c by Sarrus' rule; the identity rows give 1.
   */
  public static  double det(Vect a, Vect b, Vect c){
    double r=a.coor[0]*b.coor[1]*c.coor[2];
    r+=a.coor[1]*b.coor[2]*c.coor[0];
    r+=a.coor[2]* b.coor[0]*c.coor[1];
    r-=a.coor[2]*b.coor[1]*c.coor[0];
    r-=a.coor[0]*b.coor[2]*c.coor[1];
    r-=a.coor[1]*b.coor[0]*c.coor[2];
    return r;
  }
  // normalized 4D vector built from 3x3 determinants (Cramer's rule) of the three given vectors
  public static Vect interOrtho(Vect a, Vect b, Vect c){
    Vect va;
    Vect vb;
    Vect vc;
    va=new Vect(-a.coor[3],a.coor[1], a.coor[2]);
    vb=new Vect(-b.coor[3],b.coor[1], b.coor[2]);
    vc=new Vect(-c.coor[3],c.coor[1], c.coor[2]);
    // Each of x, y and z swaps one of the first three columns for the negated fourth coordinates;
    // t keeps the first three columns.
    double x=det(va, vb, vc);
    va=new Vect(a.coor[0],-a.coor[3], a.coor[2]);
    vb=new Vect(b.coor[0],-b.coor[3], b.coor[2]);
    vc=new Vect(c.coor[0],-c.coor[3], c.coor[2]);
    double y=det(va, vb, vc);
    va=new Vect(a.coor[0],a.coor[1], -a.coor[3]);
    vb=new Vect(b.coor[0],b.coor[1], -b.coor[3]);
    vc=new Vect(c.coor[0],c.coor[1], -c.coor[3]);
    double z=det(va, vb, vc);
    va=new Vect(a.coor[0],a.coor[1], a.coor[2]);
    vb=new Vect(b.coor[0],b.coor[1], b.coor[2]);
    vc=new Vect(c.coor[0],c.coor[1], c.coor[2]);
    double t=det(va, vb, vc);
    // Building r sets dim back to 4 after the 3-argument constructors set 3, so norme covers all
    // four coordinates.
    Vect r=new Vect(x,y,z,t);
    r.norme();
    return r;
  }


  /**
   * Joins coordinates with semicolons and ends with a newline; (1,2,3) gives "1.0;2.0;3.0;\n".
   */
  public String toString(){
    String s="";
    for (int i=0 ; i<dim ;i++){
      s+=coor[i]+";";
    }
     s+="\n";
     return s;
  }
}
