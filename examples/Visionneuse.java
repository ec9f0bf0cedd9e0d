// Tient lieu de visionneuse d'applets (stand-in for an applet viewer): aucun hôte de ces machines
// ne lance plus d'applet, alors ce cadre joue le rôle de l'hôte pour renvomex.Polychore.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import renvomex.Polychore;

public class Visionneuse {
  public static void main(String[] args) {
    Frame f=new Frame("Polychore");
    Polychore p=new Polychore();
    f.add(p);
    // The frame acts as the applet host, so it calls init and start itself, in the order a viewer
    // would.
    p.init();
    p.start();
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        p.stop(); p.destroy();
        System.exit(0);
        }
      });
    f.setSize(300,240);     // les contrôles vont jusqu'à x 260, y 180
    f.setVisible(true);
    }
  }
