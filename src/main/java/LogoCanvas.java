/*
 * Splash screen that shows a centred logo on black and uses a 100 ms timer to have the midlet
 * create the game canvas, then keeps repainting and sets flag one tick after the canvas's media
 * counts match.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class LogoCanvas extends Canvas
{
	
	int width;
	int height;

	boolean loaded=false;
	Timer timer;
	Image iglogo;
	   Spider parent;
	   
	 Image offscreen;
	 boolean flag=false;
	   
		   LogoCanvas(Spider midlet)
		  {
		      width = this.getWidth();
		      height = this.getHeight();
		      this.parent = midlet;
	
		      
		      timer = new Timer();
			 // The timer starts at once, before the image exists; run and paint both wait on
			 // loaded, which is set only after the logo load has been tried, and run also waits
			 // until startApp has shown this canvas, so Spider.lg is set when LoadMedia repaints it.
			 timer.schedule(new TimeTick(this), 0, 100);
			  offscreen = Image.createImage(width,height);
			  
				  try
			      {
				  iglogo=Image.createImage("/logo.png");
			      }
			      catch (Exception e)
			      {
			    	  System.out.println("" + e) ; 
			      }
				 
		      loaded = true;

		  }
	   protected void paint(Graphics g)
	   {
	   // reusable refs

	   Graphics g1 = g;

	   // double buffering

	   if (offscreen != null)  g = offscreen.getGraphics();

	     if (loaded) // controls ready
	     {
	       g.setColor(0,0,0);
	       g.fillRect(0,0,width,height);
	       g.setClip(0,0,width,height);
	       
	       // Centres by subtracting half the image size; e.g. a 176 wide screen and a 100 wide
	       // logo gives x = 88 - 50 = 38.
	       g.drawImage(iglogo,width/2-iglogo.getWidth()/2,height/2-iglogo.getHeight()/2,Graphics.TOP|Graphics.LEFT);
	     }
	     // With double buffering on, the finished frame is copied to the screen in one draw.
	     if (g != g1) g1.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
	   }

	   public void destroy()
	   {
	        System.gc();  
	   }	  
	   

			private static class TimeTick extends TimerTask
			{

				
				private int counter;
				final LogoCanvas logoCanvas;
				

				public TimeTick(LogoCanvas disp)
				{
					logoCanvas = disp;
					counter=0;
				}

				public final void run()
				{
					
					// Creates the game canvas on the first tick after loading; later ticks see
					// Spider.canvas set and skip this.
					if(logoCanvas.loaded && logoCanvas.isShown() && Spider.canvas==null)
					{
						logoCanvas.parent.CreateGameCanvas();
					}
					
					
					if(Spider.canvas!=null)
		        	{
						// once all media is loaded, allow one more repaint before flagging
						if(GameCanvas.totalMedia== GameCanvas.loadedMedia && !logoCanvas.flag)
						{
							// Delays the flag by one tick: counter 0 gives one extra repaint and
							// becomes 1, and the next tick sets flag, so flag follows equal counts
							// by about 100 ms.
							if(counter >=1)
							{
								logoCanvas.flag=true;
							}
							else
							{
								logoCanvas.repaint();	
								counter++;
							}
						}
		        	}
					
					logoCanvas.repaint();
					
				}
			}

}
