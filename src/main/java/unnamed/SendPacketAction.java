/*
 * Executing this action sends the values 102, 4 and 4 through NetworkSender's shared instance.
 */
package unnamed;

public class SendPacketAction implements Action {
    public final void execute() {
        NetworkSender.getInstance().send(Integer.parseInt("102"), Integer.parseInt("4"),
                Integer.parseInt("4"));
    }
}
