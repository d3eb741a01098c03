/*
 * Plays the game's MIDI music and effects through the com.siemens.mp media API. The constructor
 * opens the background, hall of fame and high score resources, and PlayBG, PlayHallOfFame and
 * PlayHiScore stop the current tune, build a Player from that stream, open the resource again for
 * the next call and keep the Player in p, the only player stopSound can reach. The effect methods
 * open a fresh resource and a local Player on each call and keep neither, so an effect plays over
 * the current music and runs to its end, where playerUpdate closes it. Media and IO failures are
 * printed or ignored rather than passed on.
 */
import com.siemens.mp.game.Sound;
import com.siemens.mp.media.Manager;
import com.siemens.mp.media.MediaException;
import com.siemens.mp.media.Player;
import com.siemens.mp.media.PlayerListener;

import java.io.IOException;
import java.io.InputStream;

public class SiemensSound implements PlayerListener
{ 
    /**
     * Opened in the constructor and again after each use, and held for the music methods.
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
	  // Releases the current player first so the new tune does not play over it.
	  stopSound();
	  
      try 
	  {
		  
		  // Each player goes through realize and prefetch before start, so resources are acquired
		  // and data loaded before playback begins.
		  p = Manager.createPlayer (bgStream, "audio/x-mid");
		  // The player has read this stream, so a fresh one is opened for the next call.
		  bgStream = getClass().getResourceAsStream("bg.mid");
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
			  player.addPlayerListener(this);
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
		  player.addPlayerListener(this);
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
		  player.addPlayerListener(this);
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
		  player.addPlayerListener(this);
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
	          hofStream = getClass().getResourceAsStream("hall.mid");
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
	          hiStream = getClass().getResourceAsStream("hiscore.mid");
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
   

   /**
    * Closes an effect Player once its tune has run to its end, so effects do not hold the
    * phone's media resources.
    */
   public void playerUpdate(Player player, String event, Object eventData)
   {
	   if (PlayerListener.END_OF_MEDIA.equals(event))
		   player.close();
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
          p.deallocate();
          p.close();
          p = null;
      }
      catch (Exception e)
      {
        System.out.println("Player StopSound Exception "+e);
      }
   }

}
