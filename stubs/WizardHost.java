import java.awt.BorderLayout;
import java.awt.Component;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Stand-in for the installer's wizard, doing its part for one page and no more: it loads the
 * page class named by the first argument, applies the later arguments in order (Name=value calls
 * setName, split at commas where the setter takes a String[]; mark=Name and unmark=Name call
 * markName and unmarkName), and shows the page with a Next button. Next prints the validation and
 * every attribute set, read back through its getter, then ends the program.
 */
public class WizardHost {
    public static void main(String[] args) throws Exception {
        Object page = Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Set<String> names = new LinkedHashSet<String>();
        for(int i = 1; i < args.length; i++) {
            String name = args[i].substring(0, args[i].indexOf('='));
            String value = args[i].substring(name.length() + 1);
            if(name.equals("mark") || name.equals("unmark"))
                page.getClass().getMethod(name + value).invoke(page);
            else {
                names.add(name);
                set(page, name, value);
            }
        }

        JFrame frame = new JFrame(args[0]);
        JButton next = new JButton("Next");
        next.addActionListener(e -> {
            try {
                next(page, names);
            } catch(Exception ex) {
                throw new RuntimeException(ex);
            }
            System.exit(0);
        });
        frame.add((Component) page, BorderLayout.CENTER);
        frame.add(next, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(500, 400);
        frame.setVisible(true);
    }

    private static void set(Object page, String name, String value) throws Exception {
        for(Method m : page.getClass().getMethods())
            if(m.getName().equals("set" + name) && m.getParameterCount() == 1) {
                if(m.getParameterTypes()[0] == String[].class)
                    m.invoke(page, (Object) value.split(",", -1));
                else
                    m.invoke(page, value);
                return;
            }
        throw new NoSuchMethodException("set" + name);
    }

    private static void next(Object page, Set<String> names) throws Exception {
        Class<?> type = page.getClass();
        System.out.println("Validation=" + type.getMethod("getValidation").invoke(page));
        Method isProtected = type.getMethod("isProtected", String.class);
        for(String name : names) {
            Object value = (Boolean) isProtected.invoke(page, name) ? "(protected)"
                    : type.getMethod("get" + name).invoke(page);
            if(value instanceof String[])
                value = String.join(",", (String[]) value);
            System.out.println(name + "=" + value);
        }
    }
}
