/*
 * Plays the game's MIDI music and effects through the com.siemens.mp media API. The constructor
 * opens the background, hall of fame and high score resources once, and PlayBG, PlayHallOfFame and
 * PlayHiScore build a Player from those streams and keep it in p, the only player stopSound can
 * reach. The effect methods open a fresh resource and a local Player on each call and keep
 * neither, so an effect plays over the current music and runs to its end. Media and IO failures
 * are printed or ignored rather than passed on.
 */
import com.siemens.mp.game.Sound;
import com.siemens.mp.media.Manager;
import com.siemens.mp.media.MediaException;
import com.siemens.mp.media.Player;

import java.io.IOException;
import java.io.InputStream;

public class SiemensSound
{ 
    /**
     * Opened once in the constructor and held for the music methods.
     */
    InputStream bgStream,hiStream,hofStream;
    /**
     * Player of the current tune; set to null by stopSound.
     */
    Player p;
  

   public SiemensSound()
   {
      try
      { 
    	  bgStream = getClass().getResourceAsStream("bg.mid");

          hofStream = getClass().getResourceAsStream("hall.mid");
          
          hiStream = getClass().getResourceAsStream("hiscore.mid");
        
       
      }
      catch (Exception e)
      {
         System.out.println("Error here ");
      }
   }
   
   public void PlayBG()
   {
      try 
	  {
		  
		  // Each player goes through realize and prefetch before start, so resources are acquired
		  // and data loaded before playback begins.
		  p = Manager.createPlayer (bgStream, "audio/x-mid");
		  p.realize();
		  p.prefetch();
		  // A loop count of -1 repeats the background tune until stopSound.
		  p.setLoopCount(-1);
		  p.start();
		  
          } catch (IOException ioe) 
	  { 
	          System.out.println ("Caught IOException  ");
	  }
	  catch (MediaException me) 
	  {
		  System.out.println ("Caught MediaException  ");            
       
	  }
     
   }
   
   public void PlayHit()
   {
   	      try 
		  {
			  
			  // The Player stays local, so nothing in this class can stop it.
			  Player player = Manager.createPlayer (getClass().getResourceAsStream ("coin.mid"), "audio/x-mid");
			  player.realize();
			  player.prefetch();
			  player.start();
			  
	          } catch (IOException ioe) 
		  { 
		          System.out.println ("Caught IOException  ");
		  }
		  catch (MediaException me) 
		  {
			  System.out.println ("Caught MediaException  ");            
	       
		  }
   }
   
   public void PlayHitTone() 
   {
	    new Sound();
	   
	   // Plays a tone through the Sound class, with no MIDI resource or Player.
	   Sound.playTone(300, 100);
   }
   
   public void PlayLose()
   {
      try 
	  {
		  
		  Player player = Manager.createPlayer (getClass().getResourceAsStream ("lose.mid"), "audio/x-mid");
		  player.realize();
		  player.prefetch();
		  player.start();
		  
          } catch (IOException ioe) 
	  { 
	          System.out.println ("Caught IOException  ");
	  }
	  catch (MediaException me) 
	  {
		  System.out.println ("Caught MediaException  ");            
       
	  }
     
   }
   
   public void PlayWin()
   {
      try 
	  {
		  
		  Player player = Manager.createPlayer (getClass().getResourceAsStream ("win.mid"), "audio/x-mid");
		  player.realize();
		  player.prefetch();
		  player.start();
		  
          } catch (IOException ioe) 
	  { 
	          System.out.println ("Caught IOException  ");
	  }
	  catch (MediaException me) 
	  {
		  System.out.println ("Caught MediaException  ");            
       
	  }
     
   }
   
   public void PlayLife()
   {
      try 
	  {
		  
		  Player player = Manager.createPlayer (getClass().getResourceAsStream ("life.mid"), "audio/x-mid");
		  player.realize();
		  player.prefetch();
		  player.start();
		  
          } catch (IOException ioe) 
	  { 
	          System.out.println ("Caught IOException  ");
	  }
	  catch (MediaException me) 
	  {
		  System.out.println ("Caught MediaException  ");            
      
	  }
     
   }
   
   public void PlayHallOfFame()
   {
	   // Releases the current player first so the new tune does not play over it.
	   stopSound();
	   
	  try
	      {
	   
	          p = Manager.createPlayer (hofStream, "audio/x-mid");
	          p.realize();
	          p.prefetch();
	          p.start();
	       
	      }
	      catch (IOException ioe) 
	  { 
	  }
	  catch (MediaException me) 
	  {
	  }
     
   }
    
   public void PlayHiScore()
   {
	   stopSound();
	  
	  try
	      {
	       
	          p = Manager.createPlayer (hiStream, "audio/x-mid");
	          p.realize();
	          p.prefetch();
	          p.start();
	       
	      }
	      catch (IOException ioe) 
	  { 
	  }
	  catch (MediaException me) 
	  {
	  }
     
   }
   

   /*
    * stop the sound
    */
   public void stopSound()
   {
      try
      {
          // With p null this call throws and the catch only prints, so calling stopSound before
          // any music has started just logs a message.
          p.stop();
          p.close();
          p.deallocate();
          p = null;
      }
      catch (Exception e)
      {
        System.out.println("Player StopSound Exception "+e);
      }
   }

}
