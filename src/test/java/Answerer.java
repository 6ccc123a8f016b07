/** Test helper run in a child JVM: answers the dialogs of the main class it starts.
  * java -cp JAR:test-classes Answerer MainClass [button label ...]
  */
public class Answerer {
	public static void main(String[] args) throws Exception {
		for (int i = 1; i < args.length; i++) Dialogs.click(args[i]);
		Dialogs.start();
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
	}
}
