import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JOptionPane;

public class SoundPlayer{
	private File currentDir;   
	private ClipPlayer player;
	boolean inJar;

	public SoundPlayer(final String filename, final boolean JARed) {
		inJar = JARed;
		player = new ClipPlayer(filename, JARed);
	}

	// Start playing the loaded sound clip:
	public void play() {	
		player.play();		
	}

	// Loads a sound file into a clip; problems with the file
	//   or the sound system are reported in a dialog:
	public class ClipPlayer {
		boolean inJar;
		private Clip clip;  // Copy of the clip to be played

		public ClipPlayer(String filename, boolean JARed) {
			inJar = JARed;
			newSound(filename);
		}

		// Load the given clip from a .wav (or .au, or .aiff) file.
		public void newSound(String filename) {
			File soundFile = new File(currentDir, filename);

			try {
				AudioInputStream source; 
				
				if(!inJar)
					source = AudioSystem.getAudioInputStream(soundFile);
				else 		
					source = AudioSystem.getAudioInputStream(getClass().getResource(filename));
					
				DataLine.Info clipInfo = new DataLine.Info(Clip.class, source.getFormat());

						if(AudioSystem.isLineSupported(clipInfo)){
							Clip newClip = (Clip) AudioSystem.getLine(clipInfo);
							newClip.open(source);
							if(clip != null){
								if(clip.isActive())
									clip.stop();
								if(clip.isOpen())
									clip.close();
							}
							clip = newClip;      // Save the reference to the new clip
						}else{
							JOptionPane.showMessageDialog(null,"Clip not supported", "Clip NotSupported",JOptionPane.WARNING_MESSAGE);
						}
						source.close();
			} catch (UnsupportedAudioFileException e) {
				JOptionPane.showMessageDialog( null, "File not supported", "Unsupported File Type",
						JOptionPane.WARNING_MESSAGE ); }
			catch (LineUnavailableException e){
				JOptionPane.showMessageDialog(null,"Clip not available", "Clip Error",JOptionPane.WARNING_MESSAGE);
			}catch (IOException e){
				JOptionPane.showMessageDialog(null,"I/O error creating clip", "Clip Error",JOptionPane.WARNING_MESSAGE);
			}
		}

		public void play() { if (clip != null) { clip.setFramePosition(0); clip.start(); } }
	}
}
